/*
 * Supplies the CtMessageListModel class name from KeyModule, through either Provider.get or the
 * static provideKey, checked as non-null.
 */
package com.dorriza.content.ui.fragment.message;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtMessageListModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = CtMessageListModel_HiltModules$KeyModule.getKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
