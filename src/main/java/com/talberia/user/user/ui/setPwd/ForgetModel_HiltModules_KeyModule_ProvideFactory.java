/*
 * A Provider whose get calls a static method. That method fetches the ForgetModel key string and
 * throws NullPointerException if the string is null.
 */
package com.talberia.user.user.ui.setPwd;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgetModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideForgetModelKey();
  }

  public static String provideForgetModelKey() {
    String key = ForgetModel_HiltModules$KeyModule.forgetModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
