/*
 * Exposes the ShortModel key both as a Provider instance and through the static provideKey(),
 * which does the work.
 */
package com.dorriza.content.ui.fragment.content.shortVideo;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = ShortModel_HiltModules$KeyModule.provide();
    // Rejects a null key with an exception.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
