/*
 * Provides the SysSettingModel class name as a string. get() delegates to the static provide(),
 * which rejects a null result through checkNotNullFromProvides.
 */
package com.dorriza.app.ui.fragment.sys;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SysSettingModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      return (String)Preconditions.checkNotNullFromProvides(SysSettingModel_HiltModules$KeyModule.getModelClassName());
   }
}
