/*
 * Hilt base for TwPlanPageFragment, extending PageFragment. It lazily builds one
 * FragmentComponentManager, wraps the attached context the first time it is needed and injects
 * TwPlanPageFragment exactly once across both onAttach overloads. The wrapped context is what
 * getContext returns and what the layout inflater is built from. The default view-model factory is
 * also routed through Hilt.
 */
package com.dorriza.twork.ui.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.fragments.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TwPlanPageFragment<T> extends PageFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Set before injecting, so repeated onAttach calls do not inject again.
   */
  public boolean injected = false;

  /**
   * Volatile so the double-checked read in componentManager() never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * @return The {@link FragmentComponentManager}.
   */
  public final FragmentComponentManager componentManager() {
    // The first caller creates the manager under the lock; every later caller returns the same
    // instance without locking.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to
   * return a different component manager if necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeContextWrapper() {
    // Created from the first non-null host context and kept for the fragment's life.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Injects the Fragment if necessary.
   */
  public void injectIfNecessary() {
    if (!injected) {
      // Marked first, then inject is called through the TwPlanPageFragment_GeneratedInjector cast
      // of generatedComponent().
      injected = true;
      ((TwPlanPageFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<TwPlanPageFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the generated component. This is a shortcut for <code>componentManager().generatedComponent()</code>.
   * @return The component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while unattached (before attach or after detach); otherwise returns the wrapper.
    if (super.getContext() == null) {
      // No wrapper is exposed while there is no host context.
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt supply view models for this fragment, with the default factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes when no wrapper exists yet or when the wrapper's activity is this same activity; a
    // different activity fails the check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
    + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater's context so inflated views resolve through this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
