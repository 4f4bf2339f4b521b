package com.dorriza.app.ui.fragment.appcode;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppQrCodeModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the AppQrCodeModel key after a one-letter Preconditions check.
   */
  public static String provideKey() {
    String key = AppQrCodeModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
