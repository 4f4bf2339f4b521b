/*
 * Adds dependency injection to the city list fragment on top of AppCityFragment. On attach it
 * first wraps the host context in a component-aware ContextWrapper. It then gets a
 * CityFragment_GeneratedInjector from the component reached through
 * GeneratedComponentManagerHolder and injects this instance as a CityFragment. getContext and the
 * layout inflater hand out wrapped contexts, so callers and inflated views resolve against the
 * fragment's component.
 */
package com.talberia.user.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.app.ui.fragment.city.AppCityFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * 城市列表
 */
public abstract class Hilt_CityFragment extends AppCityFragment {
  public ContextWrapper componentContext2;

  /**
   * Guards injectFragment: both onAttach overloads call it, and this flag keeps injection to once
   * per instance.
   */
  public boolean injected2 = false;

  private void initComponentContext2() {
    // Built only once, and no method here clears it, so a later attach reuses this wrapper.
    if (componentContext2 == null) {
      componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(),
          this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, callers get null rather than a wrapper around nothing.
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
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the superclass inflater's context anew on each call, so views inflated here see the
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void injectFragment() {
    if (!injected2) {
      injected2 = true;
      UnsafeCasts.unsafeCast(this);
      CityFragment_GeneratedInjector injector = ((CityFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this).generatedComponent());
      UnsafeCasts.unsafeCast(this);
      injector.injectCityFragment((CityFragment) this);
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A repeat attach must be to the activity the existing wrapper holds. The first attach passes
    // because the wrapper is still null.
    Preconditions.checkState(componentContext2 == null ||  FragmentComponentManager.findActivity(componentContext2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext2();
    injectFragment();
  }
}
