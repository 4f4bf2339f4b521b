/*
 * Hooks the login fragment into Hilt injection on top of BaseFragment. Either onAttach overload
 * wraps the host context in a Hilt ContextWrapper and injects the fragment once. Injection goes
 * through a component manager that is created lazily and shared under a lock. getContext and
 * onGetLayoutInflater hand out Hilt-wrapped contexts, and the default ViewModel factory is routed
 * through Hilt's fragment factory, so all of these need the fragment to be attached first.
 */
package com.dorriza.role.ui.fragment.login;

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

public abstract class Hilt_LoginFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once from the first non-null base context and then kept; the Activity overload of
   * onAttach checks it against a later host.
   */
  public ContextWrapper contextWrapper;

  /**
   * Makes injection happen at most once per instance, even when both onAttach overloads run.
   */
  public boolean injected = false;

  /**
   * Volatile, so the unlocked null test in componentManager() sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // While detached the base context is null, so this returns null instead of wrapping nothing.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // A wrapper kept from an earlier attach must belong to this same Activity; a different host
    // fails the state check.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      // Set before inject runs, so the flag stays true even if inject throws.
      injected = true;
      ((LoginFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<LoginFragment>unsafeCast(this));
    }
  }
}
