/*
 * Provider for the ViewModel key; get() and the static provideKey() return the same non-null
 * string, and a null from the module throws.
 */
package com.dorriza.content.ui.fragment.content.view;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = ViewModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
