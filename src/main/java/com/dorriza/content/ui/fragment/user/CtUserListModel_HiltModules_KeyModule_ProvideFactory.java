/*
 * Exposes that key through Provider: get delegates to provideKey, which fetches the constant from
 * the key module and passes it through a null check before returning it.
 */
package com.dorriza.content.ui.fragment.user;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtUserListModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  /**
   * Returns the key after the precondition check rejects null.
   */
  public static String provideKey() {
    String key = CtUserListModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
