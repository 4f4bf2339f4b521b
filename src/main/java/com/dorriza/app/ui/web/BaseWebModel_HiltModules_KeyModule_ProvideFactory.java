/*
 * Provider returning the BaseWebModel key from KeyModule; get() delegates to static provide(),
 * which rejects a null key through Preconditions.
 */
package com.dorriza.app.ui.web;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseWebModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = BaseWebModel_HiltModules$KeyModule.getBaseWebModelKey();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
