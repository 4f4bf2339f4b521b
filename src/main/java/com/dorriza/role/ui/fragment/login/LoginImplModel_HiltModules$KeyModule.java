/*
 * Supplies the fully qualified LoginImplModel class name as a Hilt key string.
 */
package com.dorriza.role.ui.fragment.login;

public final class LoginImplModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.role.ui.fragment.login.LoginImplModel";
  }
}
