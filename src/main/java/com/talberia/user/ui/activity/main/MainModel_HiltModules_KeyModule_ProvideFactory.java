/*
 * Exposes the MainModel key as a Provider; get and the static provide both delegate to the key
 * module and reject a null key.
 */
package com.talberia.user.ui.activity.main;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = MainModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
