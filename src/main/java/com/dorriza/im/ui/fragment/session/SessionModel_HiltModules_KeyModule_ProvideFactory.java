/*
 * Provider of the SessionModel class-name string, run through Dagger's not-null check for provided
 * values; get simply calls the static method.
 */
package com.dorriza.im.ui.fragment.session;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideModelClassName();
  }

  public static String provideModelClassName() {
    return Preconditions.checkNotNullFromProvides(SessionModel_HiltModules$KeyModule.provide());
  }
}
