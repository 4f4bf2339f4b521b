package com.dorriza.twork.ui.plan;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TwPlanModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * The key passes the Preconditions.checkNotNullFromProvides check before it is returned.
   */
  public static String provideKey() {
    String key = TwPlanModel_HiltModules$KeyModule.key();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
