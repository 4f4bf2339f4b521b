/*
 * Gives the reply dialog its dependency-injection wiring through Hilt's FragmentComponentManager.
 * The manager is built lazily and shared by generatedComponent, which injectIfNeeded casts to
 * CtReplyDialog_GeneratedInjector to inject the dialog. Either onAttach overload first lets the
 * superclass attach, then caches a context wrapper around the host context and injects once.
 * getContext and onGetLayoutInflater hand out wrapped contexts, and
 * getDefaultViewModelProviderFactory routes view model creation through Hilt.
 */
package com.dorriza.content.ui.dialog.reply;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.dialog.BaseDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CtReplyDialog extends BaseDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until first use; volatile so the unlocked null check in componentManager sees a fully
   * published instance.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Guards creation of componentManager so concurrent first callers build only one manager.
   */
  public final Object componentLock = new Object();

  /**
   * Set from the first non-null host context and never cleared here, so later attaches are
   * compared against it.
   */
  public ContextWrapper componentContext;

  /**
   * Limits injection to one time per instance.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach or after detach there is no host context, so null is returned instead of
    // building a wrapper around null.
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
          // Second check under the lock: a thread that waited here finds the manager the first
          // thread already set.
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
      // Set before the injection call, so if both onAttach overloads run for one attach only the
      // first injects, and a failed injection is not retried.
      injected = true;
      ((CtReplyDialog_GeneratedInjector) generatedComponent()).injectReplyDialog(UnsafeCasts.unsafeCast(this));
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
    // Wraps the inflater so views inflated for this dialog get the component-aware context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Read before initComponentContext: on first attach the wrapper is null and the check passes;
    // attaching later to a different activity makes checkState throw, since the cached wrapper
    // still points at the old one.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
