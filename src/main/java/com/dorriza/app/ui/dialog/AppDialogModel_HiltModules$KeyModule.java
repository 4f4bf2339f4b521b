/*
 * Supplies the fully qualified class name of AppDialogModel as a fixed string key.
 */
package com.dorriza.app.ui.dialog;

public final class AppDialogModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.dialog.AppDialogModel";
  }
}
