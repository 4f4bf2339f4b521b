package com.dorriza.app.ui.fragment.changeText;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChangeTextSizeModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the ChangeTextSizeModel key after a one-letter Preconditions check.
   */
  public static String provideKey() {
    String key = ChangeTextSizeModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
