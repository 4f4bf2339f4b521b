/*
 * Makes the CtRelevantModel key available as a Dagger Provider; get() and the static method both
 * return the key module's constant after a null check.
 */
package com.dorriza.content.ui.cell.relevant;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtRelevantModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideCtRelevantModelKey();
  }

  public static String provideCtRelevantModelKey() {
    String key = CtRelevantModel_HiltModules$KeyModule.getCtRelevantModelKey();
    // Rejects a null key at provision time so the failure points at this binding.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
