/*
 * Exposes the BannerModel key through a Provider; both get and the static provide read it from the
 * key module and pass it through Dagger's null check before returning it.
 */
package com.dorriza.app.ui.cell.banner;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = BannerModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
