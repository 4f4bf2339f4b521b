/*
 * Wraps the HomeModel key as a javax.inject Provider. get and the static provide both delegate to
 * KeyModule, and checkNotNullFromProvides rejects a null result.
 */
package com.talberia.user.ui.fragment.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModel_HiltModules_KeyModule_ProvideFactory implements Provider {

  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = HomeModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
