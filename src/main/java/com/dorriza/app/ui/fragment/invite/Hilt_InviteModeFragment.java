/*
 * Injects dependencies into an InviteModeFragment list screen when it attaches. The first onAttach
 * wraps the host context, lazily builds a FragmentComponentManager, casts its component to the
 * InviteModeFragment injector and injects this fragment once. After that, getContext and the
 * layout inflater hand out wrapped contexts tied to this fragment. The default ViewModel factory
 * is routed through Hilt. The Activity overload of onAttach also rejects attaching to a second,
 * different activity.
 */
package com.dorriza.app.ui.fragment.invite;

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

public abstract class Hilt_InviteModeFragment<T> extends BaseListFragment<T> implements GeneratedComponentManagerHolder {
  /**
   * Cached wrapper around the host context, built on first attach or first getContext call and
   * then reused.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  // Guards the lazy creation of componentManager.
  public final Object componentLock = new Object();

  // Set once the fragment's members have been injected.
  public boolean injected = false;

  /**
   * Get the ComponentManager to be used by this fragment.
   */
  public final FragmentComponentManager componentManager() {
    // The volatile read lets later calls skip the lock; the second check inside the lock stops two
    // threads from both creating a manager.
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
   * Creates a component manager. Subclasses can override to provide custom components.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectFragment() {
    // The flag is set before injecting, so a later onAttach call from either overload does nothing
    // here.
    if (!injected) {
      injected = true;
      // The component must implement InviteModeFragment_GeneratedInjector, or this cast throws
      // ClassCastException.
      InviteModeFragment_GeneratedInjector injector = (InviteModeFragment_GeneratedInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectInviteModeFragment((InviteModeFragment) this);
    }
  }

  public final void ensureContextWrapper() {
    // Uses super.getContext() because the overridden getContext would call back into this method.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host, for example before attach, null is returned instead of wrapping a null
    // context.
    if (super.getContext() == null) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's default factory so Hilt can create view models scoped to this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so that super.getContext() is already non-null when the wrapper is
    // built.
    ensureContextWrapper();
    injectFragment();
  }

  @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call builds a fresh wrapper around the inflater's context, so inflated views reach this
    // fragment's component.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), /* fragment= */ this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException if an earlier attach wrapped a different activity than the one
    // attaching now.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }
}
