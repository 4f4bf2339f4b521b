/*
 * Supplies the fully qualified FAQModel class name as a string key.
 */
package com.dorriza.app.ui.fragment.qa;

public final class FAQModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.qa.FAQModel";
  }
}
