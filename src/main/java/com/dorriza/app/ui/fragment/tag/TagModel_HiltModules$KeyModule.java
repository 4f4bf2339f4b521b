/*
 * Supplies the qualified TagModel class name as a constant string.
 */
package com.dorriza.app.ui.fragment.tag;

public final class TagModel_HiltModules$KeyModule {
   public static String getModelClassName() {
      return "com.dorriza.app.ui.fragment.tag.TagModel";
   }
}
