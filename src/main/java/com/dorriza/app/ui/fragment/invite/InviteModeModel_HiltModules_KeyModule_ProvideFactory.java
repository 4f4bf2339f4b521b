/*
 * Provider whose get and static provide both return the InviteModeModel key string.
 */
package com.dorriza.app.ui.fragment.invite;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InviteModeModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = InviteModeModel_HiltModules$KeyModule.provide();
    // Throws NullPointerException if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
