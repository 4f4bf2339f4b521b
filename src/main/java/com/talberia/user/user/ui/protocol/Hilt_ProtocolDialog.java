/*
 * Adds Hilt injection to the ProtocolDialog base class from another package. Once attached, it
 * keeps a single context wrapper around the host context, returns that wrapper from getContext,
 * and injects the dialog one time. The component used for injection comes from casting this object
 * to GeneratedComponentManagerHolder. Both onAttach overloads run the same setup, and guards make
 * any repeat do nothing.
 */
package com.talberia.user.user.ui.protocol;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProtocolDialog extends com.dorriza.user.ui.dialog.ProtocolDialog {
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public Context getContext() {
    // Before attach or after detach there is no host context to wrap, so callers get null.
    if (super.getContext() == null) {
      return null;
    }
    ensureProtocolContext();
    return componentContext;
  }

  private void ensureProtocolContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public void injectDialog() {
    // Because the flag is set first, a later attach never injects again, even if this first
    // attempt throws.
    if (!injected) {
      injected = true;
      ((ProtocolDialog_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
          .inject(UnsafeCasts.<ProtocolDialog>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps super's inflater so views it inflates get a context tied to this dialog.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureProtocolContext();
    injectDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // If a wrapper already exists, its activity must be the one now attaching; otherwise this
    // throws IllegalStateException.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureProtocolContext();
    injectDialog();
  }
}
