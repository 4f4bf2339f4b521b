package com.dorriza.twork.ui.btworkpage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BTwPageModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Preconditions.checkNotNullFromProvides checks the key before returning it, so a null key fails at provision time.
   */
  public static String provideKey() {
    String key = BTwPageModel_HiltModules$KeyModule.key();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
