/*
 * Gives Hilt support to a UserSetPwdFragment subclass. A FragmentComponentManager, made lazily and
 * at most once per instance, provides the component that generatedComponent returns. During attach
 * that component injects this fragment a single time. Before injecting, attach builds the context
 * wrapper that getContext keeps returning. Layout inflation and the default ViewModel factory are
 * also wrapped, so inflated views and Hilt view models are tied to this fragment.
 */
package com.talberia.user.user.ui.setPwd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.user.ui.fragment.setPwd.UserSetPwdFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CheckPhoneFragment extends UserSetPwdFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * This field is read without the lock on the fast path, so volatile is needed to publish a fully
   * constructed manager to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Locking on componentLock and checking for null a second time keeps two racing callers from
      // building separate managers.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Without a host context (before attach or after detach) there is nothing to wrap, so callers
    // get null as from a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;

      CheckPhoneFragment_GeneratedInjector injector = (CheckPhoneFragment_GeneratedInjector) generatedComponent();
      injector.inject(UnsafeCasts.<CheckPhoneFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Order matters here: the wrapper is built before injection. onAttach(Activity) may already
    // have done both, in which case these calls are no-ops.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity from the one an existing wrapper came from, by
    // throwing IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
