package com.dorriza.app.ui.fragment.qa;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view model key string, returning the same constant on every call.
 */
public final class FAQModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideFaqModelName();
  }

  public static String provideFaqModelName() {
    String key = FAQModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
