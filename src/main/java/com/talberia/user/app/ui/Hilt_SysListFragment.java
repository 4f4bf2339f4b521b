/*
 * Adds dependency injection to a system list fragment. It extends the SysListFragment of
 * com.dorriza.app.ui.fragment.sys, while inject casts to this package's SysListFragment, the type
 * SysListFragment_GeneratedInjector expects. Attaching builds the component-aware context wrapper
 * first, then injects once.
 */
package com.talberia.user.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SysListFragment extends com.dorriza.app.ui.fragment.sys.SysListFragment {
  public ContextWrapper componentContext;

  /**
   * Set on the first inject call, so the second onAttach path does not inject again.
   */
  public boolean injected4 = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
          this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no base context, instead of building a wrapper around
    // nothing.
    if (super.getContext() == null) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void inject() {
    if (!injected4) {
      injected4 = true;
      UnsafeCasts.unsafeCast(this);
      SysListFragment_GeneratedInjector injector = ((SysListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectSysListFragment((SysListFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects re-attaching to an activity other than the one the existing wrapper was built for.
    Preconditions.checkState(componentContext == null ||  FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
