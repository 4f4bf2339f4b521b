/*
 * Supplies the JoinModel key string through the Provider interface. Both get and the static
 * provideModelClassName return the KeyModule's name, after a non-null check.
 */
package com.dorriza.role.ui.fragment.join;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JoinModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideModelClassName();
  }

  public static String provideModelClassName() {
    String modelClassName = JoinModel_HiltModules$KeyModule.getModelClassName();
    Preconditions.checkNotNullFromProvides(modelClassName);
    return modelClassName;
  }
}
