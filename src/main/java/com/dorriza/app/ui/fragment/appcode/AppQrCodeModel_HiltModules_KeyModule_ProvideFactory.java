/*
 * Exposes the AppQrCodeModel key through a Provider; get and the static provide both read it from
 * the key module and pass it through Dagger's null check.
 */
package com.dorriza.app.ui.fragment.appcode;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppQrCodeModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = AppQrCodeModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
