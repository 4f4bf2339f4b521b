/*
 * Supplies the fully qualified name of SessionModel as a constant string.
 */
package com.dorriza.im.ui.fragment.session;

public final class SessionModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.im.ui.fragment.session.SessionModel";
  }
}
