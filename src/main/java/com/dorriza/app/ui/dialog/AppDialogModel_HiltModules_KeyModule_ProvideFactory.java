package com.dorriza.app.ui.dialog;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDialogModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the AppDialogModel key after a one-letter Preconditions check.
   */
  public static String provideKey() {
    String key = AppDialogModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
