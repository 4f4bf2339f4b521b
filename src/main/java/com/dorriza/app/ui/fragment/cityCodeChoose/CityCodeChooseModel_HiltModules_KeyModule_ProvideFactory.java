/*
 * Exposes the CityCodeChooseModel key through a Provider; get and the static provide both read it
 * from the key module and pass it through Dagger's null check.
 */
package com.dorriza.app.ui.fragment.cityCodeChoose;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityCodeChooseModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = CityCodeChooseModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
