package com.dorriza.app.ui.fragment.cityCodeChoose;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityCodeChooseModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the CityCodeChooseModel key after a one-letter Preconditions check.
   */
  public static String provideKey() {
    String key = CityCodeChooseModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
