/*
 * Supplies the JoinCodeModel key string through the Provider interface. Both get and the static
 * provideModelClassName return the KeyModule's name, after a non-null check.
 */
package com.dorriza.role.ui.fragment.joincode;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JoinCodeModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideModelClassName();
  }

  public static String provideModelClassName() {
    String modelClassName = JoinCodeModel_HiltModules$KeyModule.getModelClassName();
    Preconditions.checkNotNullFromProvides(modelClassName);
    return modelClassName;
  }
}
