/*
 * Adds Hilt injection to a plain BaseFragment. On attach the superclass attaches first, then the
 * host context is wrapped once into componentContext, then injectOnce runs. injectOnce creates the
 * FragmentComponentManager lazily, casts its component to ImSessionListFragment_GeneratedInjector
 * and injects this fragment a single time. The context, the layout inflater and the default
 * view-model factory handed out by this fragment all route through Hilt so its component can be
 * found.
 */
package com.dorriza.im.ui.fragment.session;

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

public abstract class Hilt_ImSessionListFragment extends BaseFragment
    implements GeneratedComponentManagerHolder {

  /**
   * Stays null until initContext sees an attached host; nothing else here assigns it, so a repeat
   * attach reuses the first wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManager sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Flipped to true before injectFragment runs, so injection happens at most once, even across
   * repeated attaches.
   */
  public boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  // Created lazily with double-checked locking on componentLock.
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
    }
    return componentManager;
  }

  // Wraps the host context once so Hilt can resolve this fragment's component.
  public final void initContext() {
    if (componentContext == null) {
        componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((ImSessionListFragment_GeneratedInjector) generatedComponent()).injectFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, and after detach, callers get null just as from a plain
    // fragment.
    if (super.getContext() == null) {
      return null;
    }

    this.initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt wraps the superclass factory and returns the one used to build this fragment's view
    // models.
    return DefaultViewModelFactories.getFragmentFactory(
        /* fragment= */ this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    // A fresh wrapper is made around the inflater on each call, not cached the way
    // componentContext is.
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Taken before initContext so the check compares with any earlier attach: null or the same
    // activity passes, and another activity makes checkState fail.
    ContextWrapper androidContext = componentContext;
    Preconditions.checkState(androidContext == null || FragmentComponentManager.findActivity(androidContext) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initContext();
    injectOnce();
  }
}
