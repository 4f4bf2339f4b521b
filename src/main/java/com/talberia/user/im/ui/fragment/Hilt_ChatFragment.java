/*
 * Base class for ChatFragment. It wraps the host context in a Hilt fragment context and injects
 * the fragment's dependencies once it attaches. Both onAttach overloads create the wrapper lazily
 * and then call inject, and the injected flag lets only the first call do the injection.
 * getContext and onGetLayoutInflater hand out wrapped contexts, so anything using them resolves
 * against the fragment component.
 */
package com.talberia.user.im.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dorriza.im.ui.fragment.chat.ImChatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChatFragment extends ImChatFragment {
  /**
   * This wrapper is built from super.getContext(), so it can only be created once a host context
   * exists.
   */
  public ContextWrapper componentContext;

  /**
   * The flag is set before injection runs, so an onAttach call on each overload injects only once.
   */
  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever there is no host context (before attach or after detach). Otherwise
    // the wrapper is returned.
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
      // The component comes from generatedComponent() on this instance and is cast to the
      // ChatFragment injector interface.
      ChatFragment_GeneratedInjector injector = (ChatFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) this)
          .generatedComponent();
      UnsafeCasts.unsafeCast(this);
      injector.injectChatFragment((ChatFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the superclass inflater's context anew, instead of reusing componentContext.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // If a wrapper already exists from an earlier attach, it must resolve to the activity now
    // attaching. A null wrapper always passes.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
