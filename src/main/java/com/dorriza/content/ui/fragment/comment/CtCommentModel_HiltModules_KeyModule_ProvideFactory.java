/*
 * Wraps the CtCommentModel key in a Provider; get delegates to provideKey, which null-checks the
 * string from the key module.
 */
package com.dorriza.content.ui.fragment.comment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CtCommentModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    String key = CtCommentModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
