/*
 * Provider whose get and static provide both return the AppSettingModel key string.
 */
package com.dorriza.app.ui.fragment.setting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSettingModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = AppSettingModel_HiltModules$KeyModule.provide();
    // Throws NullPointerException if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
