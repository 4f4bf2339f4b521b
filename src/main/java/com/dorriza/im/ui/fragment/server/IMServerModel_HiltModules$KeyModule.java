/*
 * Supplies the fully qualified name of IMServerModel as a constant string.
 */
package com.dorriza.im.ui.fragment.server;

public final class IMServerModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.im.ui.fragment.server.IMServerModel";
  }
}
