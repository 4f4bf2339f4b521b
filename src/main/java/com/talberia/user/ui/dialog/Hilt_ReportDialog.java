/*
 * Adds dependency injection to a bottom-list report dialog. The dialog owns a
 * FragmentComponentManager, created once under componentLock on first use, and both
 * generatedComponent and inject go through it. On either onAttach overload, the host context is
 * wrapped once into componentContext, which getContext then returns. inject then fills the
 * subclass's fields a single time. View-model creation and layout inflation also pass through
 * helpers that take this dialog.
 */
package com.talberia.user.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.dialog.bottomlist.BottomListDialog;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReportDialog extends BottomListDialog implements GeneratedComponentManagerHolder {
  /**
   * Read outside the lock in componentManager; volatile makes a manager set by one thread visible
   * to the others, fully built.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Wrapper around the host context, built on first attach or first getContext while attached,
   * then reused.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check under the lock keeps two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initComponentContext() {
    if (componentContext == null) {
      // Built only on the first call; later attaches reuse it, and onAttach(Activity) checks it
      // against the new activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public void inject() {
    if (!injected) {
      // Set before the injector call so any repeat attach returns without injecting.
      injected = true;
      ((ReportDialog_GeneratedInjector) generatedComponent()).injectReportDialog(UnsafeCasts.<ReportDialog>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // A detached dialog has no base context, so null is returned rather than a wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, and the result becomes this
    // dialog's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Runs after the wrapper exists; on later attaches injected is already true, so this does
    // nothing.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Every inflation wraps the superclass inflater anew; unlike componentContext, this wrapper is
    // not cached.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the message below if the dialog is attached to a different activity from the one
    // its wrapper was built over.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }
}
