/*
 * Hilt base for BTworkPageFragment built on PageFragment. A single FragmentComponentManager is
 * created lazily. On attach the host context is wrapped once and the fragment is injected once.
 * getContext, onGetLayoutInflater and the view-model factory all route through that component, so
 * anything created there resolves dependencies from it. The ordering in onAttach (super, then
 * wrapper, then inject) means injection always sees an attached fragment.
 */
package com.dorriza.twork.ui.btworkpage;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.fragments.PageFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BTworkPageFragment<T> extends PageFragment<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * Guards against a second injection when both onAttach overloads run for the same attach.
   */
  public boolean injected = false;

  /**
   * Volatile, so a thread that sees it non-null also sees the fully built manager from the locked
   * block.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * @return The {@link FragmentComponentManager}.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked check skips the lock once the manager exists, and the
    // locked re-check keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to
   * return a different component manager if necessary.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final void initializeContextWrapper() {
    // Built once from the first attached context; later calls reuse it even after detach.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Injects the Fragment if necessary.
   */
  public void injectIfNecessary() {
    if (!injected) {
      // The flag is set before inject runs, so a re-entrant call cannot inject twice.
      injected = true;
      ((BTworkPageFragment_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<BTworkPageFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the generated component. This is a shortcut for <code>componentManager().generatedComponent()</code>.
   * @return The component.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null whenever the fragment has no host context (before attach or after detach).
    // Otherwise it returns the Hilt wrapper, never the raw context.
    if (super.getContext() == null) {
      // Only the wrapper created from the real context is ever handed out; with no host there is
      // nothing to wrap.
      return null;
    }
    initializeContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can create injected view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContextWrapper();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if an existing wrapper belongs to a different activity, because the stored wrapper
    // would otherwise keep pointing at the old one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! "
    + "Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context tied to the fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
