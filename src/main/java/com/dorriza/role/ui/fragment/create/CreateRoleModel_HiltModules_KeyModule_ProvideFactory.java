package com.dorriza.role.ui.fragment.create;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the CreateRoleModel key string to the dependency graph through the Provider interface.
 */
public final class CreateRoleModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Preconditions.checkNotNullFromProvides runs on the key before it is returned, so a null key is never passed on.
   */
  public static String provide() {
    String key = CreateRoleModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
