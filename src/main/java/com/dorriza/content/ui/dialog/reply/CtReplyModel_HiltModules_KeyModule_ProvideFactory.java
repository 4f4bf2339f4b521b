/*
 * Wraps the CtReplyModel key in a Provider; get delegates to provideKey, which null-checks the
 * string from the key module.
 */
package com.dorriza.content.ui.dialog.reply;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtReplyModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = CtReplyModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
