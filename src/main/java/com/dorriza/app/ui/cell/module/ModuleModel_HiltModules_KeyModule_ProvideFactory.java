package com.dorriza.app.ui.cell.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the ModuleModel key after a one-letter Preconditions check.
   */
  public static String provideKey() {
    String key = ModuleModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
