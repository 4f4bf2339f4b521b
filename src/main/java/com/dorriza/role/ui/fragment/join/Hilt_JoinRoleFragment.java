/*
 * Base class that sets up dependency injection for JoinRoleFragment and passes its item type T on
 * to BaseListFragment. On attach it wraps the parent context, then injects once through a
 * component that it gets lazily from a FragmentComponentManager and casts to
 * JoinRoleFragment_GeneratedInjector. getContext and the layout inflater both return wrapped
 * contexts bound to this fragment, and the default view model factory is routed through
 * DefaultViewModelFactories.
 */
package com.dorriza.role.ui.fragment.join;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.fragment.list.BaseListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_JoinRoleFragment<T> extends BaseListFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Built from the first non-null parent context and reused after that; onAttach(Activity)
   * compares its activity with any later attach.
   */
  public ContextWrapper contextWrapper;

  /**
   * Lets inject run its body only once, although both onAttach overloads call it.
   */
  public boolean injected = false;

  /**
   * The volatile field lets the lock-free read in componentManager see a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Lazily creates the component manager for this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // The outer check avoids locking once the manager exists. The inner check, made under the
    // lock, stops a second thread from creating another manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called only from componentManager, while componentLock is held.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initContextWrapper() {
    // Once set, the wrapper is not replaced by later calls.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // With no parent context yet (before attach), this returns null instead of wrapping null.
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

  public void inject() {
    // Setting the flag first makes any nested call during injection a no-op.
    if (!injected) {
      injected = true;
      ((JoinRoleFragment_GeneratedInjector) this.generatedComponent()).inject(UnsafeCasts.<JoinRoleFragment>unsafeCast(this));
    }
  }

  /**
   * Called when the fragment is attached.
   *
   * @param context The fragment's parent's context.
   */
  @Override
  public void onAttach(Context context) {
    // Calling super first makes super.getContext() available to the wrapper, and the fields are
    // injected before the subclass's onAttach code continues.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  /**
   * Called when the fragment is attached.
   *
   * @param activity The fragment's parent's activity.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing context wrapper must belong to the activity being attached to.
    ContextWrapper wrappedContext = contextWrapper;
    // True when no wrapper exists yet, or when the wrapper's activity is the one now attaching.
    // Reattaching to another activity makes checkState fail with the message below.
    boolean invalidInjectorState =
        wrappedContext == null ||
        FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(
        invalidInjectorState,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so that inflated views resolve the fragment-bound context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
