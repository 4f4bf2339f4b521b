/*
 * Exposes the NoticeModel key both through Provider.get and statically, throwing if the key module
 * returns null.
 */
package com.dorriza.im.ui.fragment.notice;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoticeModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = NoticeModel_HiltModules$KeyModule.provide();
    // A null key is turned into an exception here.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
