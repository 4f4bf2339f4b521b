/*
 * Supplies SingleLogin from AppModule.getSingleLogin. The factory takes no inputs, so create
 * always returns one shared instance, built when the holder class is first loaded; a null from the
 * module throws NullPointerException.
 */
package com.dorriza.base.di;

import com.dorriza.base.power.singlelogin.SingleLogin;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_GetSingleLoginFactory implements Factory<SingleLogin> {
  @Override
  public SingleLogin get() {
    return getSingleLogin();
  }

  public static AppModule_GetSingleLoginFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SingleLogin getSingleLogin() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getSingleLogin());
  }

  private static final class InstanceHolder {
    private static final AppModule_GetSingleLoginFactory INSTANCE = new AppModule_GetSingleLoginFactory();
  }
}
