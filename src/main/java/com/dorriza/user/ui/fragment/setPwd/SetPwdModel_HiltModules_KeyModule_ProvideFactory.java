/*
 * Supplies the fully qualified class name of SetPwdModel as a String key. get delegates to the
 * static provide, which passes that constant literal through Dagger's not-null check.
 */
package com.dorriza.user.ui.fragment.setPwd;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Hilt view-model key of SetPwdModel, as the component asks for it.
 */
public final class SetPwdModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides("com.dorriza.user.ui.fragment.setPwd.SetPwdModel");
  }
}
