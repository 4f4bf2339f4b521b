/*
 * Adds Hilt field injection to a LoginFragment subclass. On attach it builds one context wrapper
 * around the host context, returns that wrapper from getContext, and injects the fragment once
 * through the component this object exposes. Layout inflation gets a wrapper of its own. Either
 * onAttach overload can start the setup, and the shared componentContext and injected fields make
 * any repeat do nothing.
 */
package com.talberia.user.user.ui.login.preLogin;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.user.ui.fragment.login.LoginFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TokenLoginFragment extends LoginFragment {
  /**
   * Built on first need and kept afterwards; getContext hands this out in place of the raw host
   * context.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Without a host context (before attach or after detach) there is nothing to wrap, so callers
    // get null as from a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    ensureTokenLoginContext();
    return componentContext;
  }

  private void ensureTokenLoginContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void injectFragment() {
    // The flag is set before injecting, so a second attach or a re-entrant call skips injection,
    // and a throw here is not retried.
    if (!injected) {
      injected = true;
      ((TokenLoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<TokenLoginFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureTokenLoginContext();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureTokenLoginContext();
    injectFragment();
  }
}
