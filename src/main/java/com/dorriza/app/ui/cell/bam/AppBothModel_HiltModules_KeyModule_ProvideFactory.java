/*
 * A Provider that returns the key module's string, after Dagger's Preconditions check that a
 * provides method returned non-null.
 */
package com.dorriza.app.ui.cell.bam;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppBothModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    String key = AppBothModel_HiltModules$KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
