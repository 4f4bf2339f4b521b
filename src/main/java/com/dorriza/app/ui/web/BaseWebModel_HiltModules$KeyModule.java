/*
 * Supplies the fully qualified class-name key for BaseWebModel as a string.
 */
package com.dorriza.app.ui.web;

public final class BaseWebModel_HiltModules$KeyModule {
  public static String getBaseWebModelKey() {
    return "com.dorriza.app.ui.web.BaseWebModel";
  }
}
