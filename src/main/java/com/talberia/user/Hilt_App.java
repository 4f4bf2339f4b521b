/*
 * Base application class that builds the Hilt singleton component through an
 * ApplicationComponentManager. It injects the App subclass before the rest of start-up runs. The
 * ComponentSupplier builds the component with this application as its context module.
 * componentManager and generatedComponent both go through the same manager instance.
 */
package com.talberia.user;

import com.dorriza.base.BaseApp;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_App extends BaseApp implements GeneratedComponentManagerHolder {
  /**
   * The manager calls this supplier to create the component, and Hilt_App.this becomes the
   * component's application context.
   */
  public final ApplicationComponentManager applicationComponentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerApp_HiltComponents_SingletonC.builder()
                  .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
                  .build();
            }
          });

  @Override
  public GeneratedComponentManager componentManager() {
    return getApplicationComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getApplicationComponentManager().generatedComponent();
  }

  public final ApplicationComponentManager getApplicationComponentManager() {
    return applicationComponentManager;
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate so that App's injected fields are set before BaseApp's
    // start-up code runs. The casts assume this object is an App and that the component implements
    // App_GeneratedInjector.
    UnsafeCasts.<App_GeneratedInjector>unsafeCast(generatedComponent()).inject(UnsafeCasts.<App>unsafeCast(this));
    super.onCreate();
  }
}
