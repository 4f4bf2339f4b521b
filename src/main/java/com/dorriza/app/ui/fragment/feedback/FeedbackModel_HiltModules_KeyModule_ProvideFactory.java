/*
 * Provider whose get and static provide both return the FeedbackModel key string.
 */
package com.dorriza.app.ui.fragment.feedback;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = FeedbackModel_HiltModules$KeyModule.provide();
    // Throws NullPointerException if the key module ever returns null.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
