/*
 * Supplies the fully qualified class name of ChangeTextSizeModel as a fixed string key.
 */
package com.dorriza.app.ui.fragment.changeText;

public final class ChangeTextSizeModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.changeText.ChangeTextSizeModel";
  }
}
