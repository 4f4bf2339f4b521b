/*
 * Exposes the PushSettingModel key both through Provider.get and statically, throwing if the key
 * module returns null.
 */
package com.dorriza.im.ui.fragment.pushSetting;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushSettingModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = PushSettingModel_HiltModules$KeyModule.provide();
    // Throws if the key is null instead of returning it.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
