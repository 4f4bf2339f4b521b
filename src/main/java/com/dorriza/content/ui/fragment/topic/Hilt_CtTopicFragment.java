/*
 * Links the topic detail fragment, built on BaseAppBarFragment, to its dependency component. The
 * component manager is created lazily behind a double-checked lock, and its component performs
 * injection through CtTopicFragment_GeneratedInjector. Each onAttach overload calls the superclass
 * first, then wraps the host context, then injects once. The wrapped context is what getContext
 * returns and what the layout inflater is rebuilt over, and view model creation is routed through
 * the same component.
 */
package com.dorriza.content.ui.fragment.topic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.fragment.baseAppBar.BaseAppBarFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for the topic detail fragment; fields are injected on first attach, never in the
 * constructor.
 */
public abstract class Hilt_CtTopicFragment extends BaseAppBarFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the lock-free read in componentManager never sees a half-built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set on first use and kept for the fragment's life; the activity check in onAttach(Activity)
   * depends on it staying set.
   */
  public ContextWrapper componentContext;

  /**
   * Stays true after the first injection, so both attach paths share one injection.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, the fragment is detached, so null is returned.
    if (super.getContext() == null) {
      return null;
    }
    // Builds the wrapper on demand when the host context exists but no attach has wrapped it yet.
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Routes view model creation through Hilt while keeping the superclass factory as fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager componentManager() {
    // The volatile read skips locking once set; the second check inside the lock stops a duplicate
    // manager being created.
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
   * Called only inside componentManager's lock and only while the manager is still null.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initComponentContext() {
    // Only the first attach builds the wrapper; super.getContext() must be non-null by then or
    // wrapping fails.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void injectIfNeeded() {
    // Guard ensures injection runs once even though both onAttach overloads call this.
    if (!injected) {
      // Setting the flag first means a failed injection is not attempted again on a later attach.
      injected = true;
      ((CtTopicFragment_GeneratedInjector) generatedComponent()).injectCtTopicFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper must exist before injection, since injection may depend on the component
    // context.
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // The superclass inflater is fetched first so its configuration survives the rewrap.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater context so inflated child views resolve through this fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initComponentContext runs, so it holds the previous attach's wrapper, or
    // null the first time, which passes the check.
    ContextWrapper wrapper = componentContext;
    // A second attach is allowed only for the same activity; a different one means the fragment
    // was retained, which is rejected.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }
}
