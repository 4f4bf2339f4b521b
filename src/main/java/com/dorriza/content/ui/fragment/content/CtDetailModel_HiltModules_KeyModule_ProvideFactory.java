/*
 * Exposes the CtDetailModel key as a Provider: get calls the static provide, which reads the key
 * and rejects a null before returning it.
 */
package com.dorriza.content.ui.fragment.content;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtDetailModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = CtDetailModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
