/*
 * Provides Hilt injection for UserInfoCell on top of a TabAppBarCell fragment parameterised by a
 * TabBaseModel type. Attaching the fragment creates the Hilt context wrapper once, then a lazily
 * built FragmentComponentManager supplies the component that injects the fragment's members,
 * guarded so this happens at most once. getContext and onGetLayoutInflater both return wrapped
 * contexts, so dependencies resolved from views or context go through this fragment's component.
 * The wrapper must exist before the component is used, which is why both attach paths call
 * initializeComponentContext ahead of inject.
 */
package com.dorriza.content.ui.cell.userCell;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.cell.TabAppBarCell;
import com.dorriza.ui.model.TabBaseModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserInfoCell<T extends TabBaseModel> extends TabAppBarCell<T> implements GeneratedComponentManagerHolder {
  /**
   * Stays null until a host context exists; initializeComponentContext then sets it once and keeps
   * it.
   */
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run, so this keeps injection to a single pass.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Checked once without the lock for speed and again inside it so two racing threads cannot both
   * create a manager.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attachment there is no base context, so callers get null instead of a wrapper around
    // nothing.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Passes on first attach when no wrapper exists, or when the wrapper's activity is the same
    // one; any other activity throws rather than reusing a wrapper bound to the old activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public final void initializeComponentContext() {
    // Ensures the wrapper is built only once, even though attach and getContext can both call
    // this.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    // The flag flips before the injector runs, so a failed injection is not attempted again.
    if (!injected) {
      injected = true;
      UserInfoCell_GeneratedInjector injector = (UserInfoCell_GeneratedInjector) generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectUserInfoCell((UserInfoCell) this);
    }
  }
}
