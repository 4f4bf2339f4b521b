/*
 * Supplies the CtPublishModel class name from KeyModule, through either Provider.get or static
 * provideKey, checked as non-null.
 */
package com.dorriza.content.ui.fragment.publish;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtPublishModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = CtPublishModel_HiltModules$KeyModule.getKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
