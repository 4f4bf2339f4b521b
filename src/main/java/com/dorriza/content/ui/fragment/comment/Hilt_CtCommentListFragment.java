/*
 * Supplies Hilt injection for the comment list fragment, passing its type parameter T through to
 * BasePageFragment. generatedComponent comes from a FragmentComponentManager built lazily under a
 * lock, and injectIfNeeded casts it to CtCommentListFragment_GeneratedInjector to inject this
 * fragment. Both onAttach overloads let the superclass attach, cache a context wrapper, then
 * inject once. getContext and onGetLayoutInflater expose wrapped contexts, and ViewModels are
 * created through Hilt's default factory.
 */
package com.dorriza.content.ui.fragment.comment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.fragment.page.BasePageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CtCommentListFragment<T> extends BasePageFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that reading it outside the lock in componentManager never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Held while the manager is first created so only one is ever built.
   */
  public final Object componentLock = new Object();

  /**
   * Wrapper around the first host context; it stays set, so a later attach is checked against it.
   */
  public ContextWrapper componentContext;

  /**
   * Tracks whether injection already ran for this instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached; otherwise the cached wrapper is returned.
    if (super.getContext() == null) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          // Checked again inside the lock because another thread may have created the manager
          // while this one waited.
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectIfNeeded() {
    if (!injected) {
      // Set ahead of the injection call, so a repeat onAttach in the same attach does nothing more
      // and an injection that fails is not attempted again.
      injected = true;
      ((CtCommentListFragment_GeneratedInjector) generatedComponent()).injectCommentListFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater so inflated views receive the component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Reads the wrapper before initComponentContext: a first attach passes with null, while
    // reattaching to a different activity throws since the cached wrapper still refers to the
    // earlier one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
