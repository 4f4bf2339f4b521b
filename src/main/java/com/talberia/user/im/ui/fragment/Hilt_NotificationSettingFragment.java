/*
 * Base class for NotificationSettingFragment. It wraps the host context in a Hilt fragment context
 * and injects the fragment's dependencies once it attaches. Both onAttach overloads lazily create
 * componentContext and then call inject. The injected flag makes only the first of those calls
 * fetch the component and run injectNotificationSettingFragment. getContext and
 * onGetLayoutInflater return wrapped contexts rather than the raw host context.
 */
package com.talberia.user.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.im.ui.fragment.pushSetting.PushSettingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationSettingFragment extends PushSettingFragment {
  /**
   * Created on first need from super.getContext(), then reused for the life of the instance.
   */
  public ContextWrapper componentContext;

  /**
   * The flag is set before the injector runs, so a second attach skips injection.
   */
  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever there is no host context (before attach or after detach).
    if (super.getContext() == null) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      UnsafeCasts.unsafeCast(this);
      // The component is read through GeneratedComponentManagerHolder on this instance and cast to
      // this fragment's injector interface.
      NotificationSettingFragment_GeneratedInjector injector = (NotificationSettingFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this)
          .generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectNotificationSettingFragment((NotificationSettingFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a new wrapper around the superclass inflater's context on every call.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A null wrapper, meaning the first attach, passes. Otherwise the wrapper's activity must
    // equal the one attaching now.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
