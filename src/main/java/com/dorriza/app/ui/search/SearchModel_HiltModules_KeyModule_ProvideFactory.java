/*
 * Provides the SearchModel class name string. get() forwards to the static provide(), which
 * applies a not-null check.
 */
package com.dorriza.app.ui.search;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   @Override
   public String get() {
      return provide();
   }

   public static String provide() {
      return (String)Preconditions.checkNotNullFromProvides(SearchModel_HiltModules$KeyModule.getModelClassName());
   }
}
