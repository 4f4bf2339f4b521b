package com.dorriza.role.ui.fragment.roleselect;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider view of the key; get() and provide() return the same string each time.
 */
public final class RoleSelectModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // The key string passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(RoleSelectModel_HiltModules$KeyModule.provide());
  }
}
