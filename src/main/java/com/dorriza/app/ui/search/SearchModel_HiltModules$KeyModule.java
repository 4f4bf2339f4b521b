/*
 * Supplies the qualified SearchModel class name as a constant string.
 */
package com.dorriza.app.ui.search;

public final class SearchModel_HiltModules$KeyModule {
   public static String getModelClassName() {
      return "com.dorriza.app.ui.search.SearchModel";
   }
}
