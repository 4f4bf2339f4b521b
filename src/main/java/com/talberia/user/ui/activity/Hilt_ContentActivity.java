/*
 * Adds dependency injection to a content activity. The constructor registers a listener that calls
 * inject once a context becomes available. The component comes from an ActivityComponentManager,
 * created lazily under componentLock on first use. generatedComponent, inject and the default
 * view-model factory all rely on that one manager, and the injected flag limits injection to one
 * run.
 */
package com.talberia.user.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorriza.ui.activity.BasePathFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContentActivity extends BasePathFragmentActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated monitor that guards the first creation of componentManager.
   */
  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ContentActivity() {
    super();
    // Registered during construction so the listener is in place before the activity receives a
    // context.
    registerContextListener();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock because another thread may have created the manager while
        // this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to DefaultViewModelFactories, and the factory returned there
    // becomes this activity's default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public void inject() {
    // Later context callbacks or direct calls find the flag set and do nothing.
    if (!injected) {
      injected = true;
      ((ContentActivity_GeneratedInjector) generatedComponent()).injectContentActivity(UnsafeCasts.<ContentActivity>unsafeCast(this));
    }
  }
}
