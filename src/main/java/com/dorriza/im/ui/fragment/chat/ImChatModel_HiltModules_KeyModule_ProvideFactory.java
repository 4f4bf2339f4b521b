/*
 * Exposes the ImChatModel key both through Provider.get and statically, throwing if the key module
 * returns null.
 */
package com.dorriza.im.ui.fragment.chat;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImChatModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = ImChatModel_HiltModules$KeyModule.provide();
    // Throws rather than passing on a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
