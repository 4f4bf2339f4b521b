/*
 * Exposes the ContentCategoryModel key as a Dagger Provider; get() delegates to the static method,
 * which reads the key module's constant and null-checks it before returning.
 */
package com.dorriza.content.ui.cell.category;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentCategoryModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provideContentCategoryModelKey();
  }

  public static String provideContentCategoryModelKey() {
    String key = ContentCategoryModel_HiltModules$KeyModule.getContentCategoryModelKey();
    // Throws if the key came back null, so a bad binding fails at injection time instead of later.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }
}
