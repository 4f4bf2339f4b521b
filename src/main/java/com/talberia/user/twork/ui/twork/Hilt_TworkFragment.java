/*
 * Adds dependency injection to TworkFragment. Either onAttach overload first builds
 * componentContext, a wrapper around the host context that is created once. It then calls inject,
 * which fills the subclass's fields through the component obtained from this object. getContext
 * returns the same wrapper while the fragment is attached, and the injected flag makes later
 * attaches skip injection.
 */
package com.talberia.user.twork.ui.twork;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TworkFragment extends com.dorriza.twork.ui.twork.TworkFragment {
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      // Set before the injector runs, so repeated attaches never inject twice.
      injected = true;
      ((TworkFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
        .injectTworkFragment(UnsafeCasts.<TworkFragment>unsafeCast(this));
    }
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and null is passed through instead of wrapping
    // it.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach to a different activity than the one behind the existing wrapper fails with
    // the message below.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
