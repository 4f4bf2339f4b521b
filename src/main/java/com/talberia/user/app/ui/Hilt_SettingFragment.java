/*
 * Adds dependency injection to the settings fragment built on AppSettingFragment. Attaching
 * creates a component-aware ContextWrapper around the host context. injectFragment then pulls a
 * SettingFragment_GeneratedInjector from this instance's component, reached through
 * GeneratedComponentManagerHolder, and injects the fragment as a SettingFragment. getContext
 * returns null while detached and the wrapper otherwise.
 */
package com.talberia.user.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.app.ui.fragment.setting.AppSettingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 设置
 */
public abstract class Hilt_SettingFragment extends AppSettingFragment {
  public ContextWrapper componentContext;

  /**
   * Makes injectFragment idempotent, since either onAttach overload can trigger it.
   */
  public boolean injected3 = false;

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),
          this);
    }
  }

  @Override
  public Context getContext() {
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
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context on every call, so inflated views resolve through the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void injectFragment() {
    if (!injected3) {
      injected3 = true;
      UnsafeCasts.unsafeCast(this);
      SettingFragment_GeneratedInjector injector = ((SettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectSettingFragment((SettingFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares against the wrapper left by an earlier attach. It is null on the first attach, so
    // only re-attaching to another activity fails.
    Preconditions.checkState(componentContext == null ||  FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectFragment();
  }
}
