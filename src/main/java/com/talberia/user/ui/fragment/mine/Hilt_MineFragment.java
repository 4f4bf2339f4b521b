/*
 * Gives the mine fragment Hilt dependency injection. On attach, it wraps the host context, lazily
 * builds one FragmentComponentManager and casts that manager's component to
 * MineFragment_GeneratedInjector to inject the concrete MineFragment. getContext, the layout
 * inflater and the default ViewModel factory go through the same component, so views and view
 * models resolve against this fragment's component.
 */
package com.talberia.user.ui.fragment.mine;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.fragments.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MineFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper componentContext;
   /**
    * Volatile so the unlocked read in componentManager sees a fully built manager that another
    * thread created.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // The second null check inside the lock stops two threads that both saw null from each
         // building a manager.
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public final void initComponentContext() {
      if (this.componentContext == null) {
         // Uses super.getContext because this class's getContext calls back into this method,
         // which would recurse; once built, the wrapper is kept.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   public void inject() {
      // Both onAttach overloads call inject, and the flag is set first, so injection runs once per
      // instance.
      if (!this.injected) {
         this.injected = true;
         (( MineFragment_GeneratedInjector) this.generatedComponent()).injectMineFragment(UnsafeCasts.unsafeCast((MineFragment)this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null before attach and after detach, as Fragment.getContext() does. Otherwise the
      // wrapper is returned.
      if (super.getContext() == null) {
         return null;
      } else {
         this.initComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context _context) {
      super.onAttach(_context);
      this.initComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
      // Rebuilds the inflater on a wrapper bound to this fragment so the views it inflates see
      // this fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(result, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper componentContext = this.componentContext;
      // If a wrapper already exists, the new activity must be the one it wraps; otherwise
      // checkState throws rather than reuse objects bound to the earlier host.
      Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initComponentContext();
      this.inject();
   }
}
