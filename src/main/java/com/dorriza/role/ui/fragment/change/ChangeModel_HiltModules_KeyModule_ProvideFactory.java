package com.dorriza.role.ui.fragment.change;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ChangeModel key string to the dependency graph through the Provider interface.
 */
public final class ChangeModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Preconditions.checkNotNullFromProvides runs on the key before it is returned, so a null key is never passed on.
   */
  public static String provide() {
    String key = ChangeModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
