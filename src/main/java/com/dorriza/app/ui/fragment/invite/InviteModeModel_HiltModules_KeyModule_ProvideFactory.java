package com.dorriza.app.ui.fragment.invite;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the view model key string, returning the same constant on every call.
 */
public final class InviteModeModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideInviteModeModelName();
  }

  public static String provideInviteModeModelName() {
    String key = InviteModeModel_HiltModules$KeyModule.provide();
    Preconditions.d(key);
    return key;
  }
}
