/*
 * Exposes the TworkDateModel key through a Provider; get and the static method both fetch the
 * constant and reject null before returning it.
 */
package com.dorriza.twork.ui.twork;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TworkDateModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = TworkDateModel_HiltModules$KeyModule.provideKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
