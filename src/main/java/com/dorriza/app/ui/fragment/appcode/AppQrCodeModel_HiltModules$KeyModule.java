/*
 * Supplies the fully qualified class name of AppQrCodeModel as a fixed string key.
 */
package com.dorriza.app.ui.fragment.appcode;

public final class AppQrCodeModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.appcode.AppQrCodeModel";
  }
}
