/*
 * Adds Hilt injection to a BaseActivity subclass. The constructor registers a context-available
 * listener that calls inject(). inject() obtains the component from a lazily built
 * ActivityComponentManager and injects the concrete BaseSearchActivity through
 * BaseSearchActivity_GeneratedInjector. The default ViewModel factory is also wrapped by Hilt.
 */
package com.dorriza.app.ui.search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dorriza.base.ui.activies.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BaseSearchActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   public volatile ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public Hilt_BaseSearchActivity() {
      // Registering in the constructor ensures the listener is in place before the activity's
      // context becomes available, so injection happens during super.onCreate.
      this.registerContextListener();
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt wraps the activity's own default factory, keeping it as the fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void registerContextListener() {
      this.addOnContextAvailableListener(
         new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
               Hilt_BaseSearchActivity.this.inject();
            }
         }
      );
   }

   public final ActivityComponentManager componentManager() {
      // This is double-checked locking on the volatile field, so only one manager is ever stored.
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
      if (!this.injected) {
         // The flag is set before injecting, so injection runs at most once per activity instance.
         this.injected = true;
         ((BaseSearchActivity_GeneratedInjector)this.generatedComponent())
            .injectBaseSearchActivity(UnsafeCasts.<BaseSearchActivity>unsafeCast(this));
      }
   }
}
