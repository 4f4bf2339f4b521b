/*
 * Provides the UpgradleModel class name string. Both get() and the static provide() return it
 * after a not-null check.
 */
package com.dorriza.app.ui.upgradle;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpgradleModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      return (String)Preconditions.checkNotNullFromProvides(UpgradleModel_HiltModules$KeyModule.getModelClassName());
   }
}
