/*
 * Gives a BaseFragment subclass Hilt injection. On attach, it wraps the host context, lazily
 * creates a FragmentComponentManager, and casts that manager's component to
 * SysSettingFragment_GeneratedInjector to inject the concrete SysSettingFragment. getContext, the
 * layout inflater and the default ViewModel factory are all routed through Hilt. The manager, the
 * context wrapper and the injected flag are shared by these methods and live for the fragment
 * instance.
 */
package com.dorriza.app.ui.fragment.sys;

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

public abstract class Hilt_SysSettingFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   public ContextWrapper contextWrapper;
   /**
    * Volatile is required by the double-checked locking below, so a half-built manager is never
    * visible to another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Ensures the injector runs once, even though both onAttach overloads reach inject().
    */
   public boolean injected = false;

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // The recheck inside the lock keeps two racing threads from creating two managers.
         synchronized (this.componentLock) {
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

   public final void initContextWrapper() {
      // Reads the raw context through super.getContext(); calling this.getContext() would loop
      // back into this method.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   public void inject() {
      if (!this.injected) {
         // Set before injecting, so an exception during injection leaves the flag set and
         // injection is not attempted again.
         this.injected = true;
         ((SysSettingFragment_GeneratedInjector)this.generatedComponent()).injectSysSettingFragment(UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null whenever there is no host context (before attach or after detach); otherwise
      // the wrapper is returned.
      if (super.getContext() == null) {
         return null;
      } else {
         // Lazy creation here handles getContext() calls made while super.onAttach is still
         // running, before the wrapper would otherwise exist.
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The inherited factory becomes Hilt's delegate for ViewModels that Hilt does not supply.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The order matters: after super.onAttach the host context is available for the wrapper, and
      // injection comes last.
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater see a context bound to the fragment's component.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // If a wrapper already exists, it must belong to the activity being attached; reattaching to
      // another activity trips this check.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
