/*
 * Exposes the CtListModel key as a Provider: get calls the static provide, which reads the key and
 * rejects a null before returning it.
 */
package com.dorriza.content.ui.fragment.content.list;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtListModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = CtListModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
