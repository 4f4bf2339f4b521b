/*
 * Returns the fixed class-name string that serves as the ContentCategoryModel key.
 */
package com.dorriza.content.ui.cell.category;

public final class ContentCategoryModel_HiltModules$KeyModule {
  public static String getContentCategoryModelKey() {
    return "com.dorriza.content.ui.cell.category.ContentCategoryModel";
  }
}
