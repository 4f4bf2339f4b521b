/*
 * Supplies the fully qualified CategoryListModel class name as a fixed string key.
 */
package com.dorriza.content.ui.fragment.category;

public final class CategoryListModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.fragment.category.CategoryListModel";
  }
}
