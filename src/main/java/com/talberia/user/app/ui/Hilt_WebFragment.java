/*
 * Adds dependency injection to the web container fragment built on BaseWebFragment. Attaching
 * wraps the host context so it can resolve the fragment's component. injectInternal, which
 * overrides the superclass hook, then fetches a WebFragment_GeneratedInjector from that component
 * and injects this instance as a WebFragment.
 */
package com.talberia.user.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.app.ui.web.BaseWebFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * web容器
 */
public abstract class Hilt_WebFragment extends BaseWebFragment {
  public ContextWrapper componentContext2;

  /**
   * Ensures injectInternal does its work only once, even though both onAttach overloads call it.
   */
  public boolean injected5 = false;

  /**
   * Lazily wraps the superclass context; the wrapper is kept for later getContext calls.
   */
  private void initComponentContext2() {
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(),
          this);
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initComponentContext2();
    return componentContext2;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext2();
    injectInternal();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps a fresh context around the superclass inflater, so views inflated here see
    // the component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void injectInternal() {
    if (!injected5) {
      injected5 = true;
      UnsafeCasts.unsafeCast(this);
      WebFragment_GeneratedInjector injector = ((WebFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectWebFragment((WebFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On the first attach the wrapper is null and the check passes; later attaches must come from
    // the same activity.
    Preconditions.checkState(componentContext2 == null ||  FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext2();
    injectInternal();
  }
}
