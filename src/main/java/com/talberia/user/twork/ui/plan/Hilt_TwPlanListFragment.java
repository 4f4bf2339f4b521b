/*
 * Adds dependency injection to a plan-page fragment. When the fragment attaches, the host context
 * is wrapped once into componentContext. The component is then reached by casting this object to
 * GeneratedComponentManagerHolder, and it fills the subclass's fields. getContext and both
 * onAttach overloads share that one wrapper, and injected11 limits injection to a single run.
 */
package com.talberia.user.twork.ui.plan;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.twork.ui.plan.TwPlanPageFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TwPlanListFragment extends TwPlanPageFragment {
  public ContextWrapper componentContext;

  public boolean injected11 = false;

  @Override
  public void injectIfNecessary() {
    // The flag is set before the injector call, so a later attach or a nested call skips
    // injection.
    if (!injected11) {
      injected11 = true;
      ((TwPlanListFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
        .injectTwPlanListFragment(UnsafeCasts.<TwPlanListFragment>unsafeCast(this));
    }
  }

  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment has no base context, so null is returned and no wrapper is built.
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
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the superclass inflater afresh; unlike componentContext, this wrapper is not
    // cached.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity it was built over must be the one now passed in;
    // otherwise the state check fails.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
