/*
 * Exposes the CtEditCommentModel key as a javax.inject Provider, where get and the static
 * provideKey return the same string.
 */
package com.dorriza.content.ui.dialog.editcomment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtEditCommentModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = CtEditCommentModel_HiltModules$KeyModule.provide();
    // Dagger's check throws if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
