/*
 * Provider that returns the EditInfoModel key string; get delegates to provideModelKey, whose
 * non-null check fails fast if the module ever returned null.
 */
package com.dorriza.user.ui.fragment.edit;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditInfoModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideModelKey();
  }

  public static String provideModelKey() {
    String key = EditInfoModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
