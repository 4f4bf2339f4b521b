/*
 * Hilt base activity. The constructor registers a context listener, so members are injected once a
 * context is available. The component manager is created lazily on first use, and view models get
 * Hilt's factory.
 */
package com.dorriza.base.ui.activies;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BaseLaunchActivity: holds the activity component and injects the members once a context is
 * available.
 */
public abstract class Hilt_BaseLaunchActivity extends BaseDataBindActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_BaseLaunchActivity() {
      this.registerContextListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the inherited factory, so Hilt view models get their dependencies and all others
      // fall back to the default.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_BaseLaunchActivity.this.inject();
            }
         }
      );
   }

   @Override
   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the volatile field skips the lock after creation, and the second
      // check under componentLock stops two threads from creating two managers.
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   public ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   public void inject() {
      // Injection runs once even if the listener fires again. The casts are unchecked, so the
      // component must implement BaseLaunchActivity_GeneratedInjector and this object must be a
      // BaseLaunchActivity.
      if (!this.injected) {
         this.injected = true;
         ((BaseLaunchActivity_GeneratedInjector)this.generatedComponent())
            .injectBaseLaunchActivity(UnsafeCasts.<BaseLaunchActivity>unsafeCast(this));
      }
   }
}
