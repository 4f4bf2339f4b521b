/*
 * Supplies Hilt injection for CtShortVideoStreamFragment, layered over BaseStreamPageFragment.
 * Attach callbacks create the context wrapper first and then inject through the component that
 * componentManager() builds on demand. The wrapper, the component and the injected flag are
 * per-instance state that the later getContext(), inflater and view-model factory calls depend on.
 */
package com.dorriza.content.ui.fragment.content.shortVideo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.fragment.baseStream.BaseStreamPageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CtShortVideoStreamFragment extends BaseStreamPageFragment implements GeneratedComponentManagerHolder  {
  public ContextWrapper contextWrapper;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  final public Object generatedComponent() {
    // Goes through componentManager(), so the manager is created on first use, for example on the
    // first injection.
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext(), which bypasses this class's own getContext() override that
      // returns the wrapper.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached, matching the plain fragment behaviour.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean shouldInject = wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    // Throws IllegalStateException with this message when the same instance is attached to a
    // second activity after its wrapper was cached.
    Preconditions.checkState(shouldInject, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  public void injectFragment() {
    if (!injected) {
      // The flag is set before injecting, so when both onAttach overloads run for one attach, only
      // the first call injects.
      injected = true;
      ((CtShortVideoStreamFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models are built from this fragment's component; other view models fall back to
    // the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
