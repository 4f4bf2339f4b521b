/*
 * Supplies the fully qualified LoginImplModel class name, used as its Hilt ViewModel key.
 */
package com.dorriza.user.ui.fragment.login;

public final class LoginImplModel_HiltModules$KeyModule {
  public static String provide() {

    return "com.dorriza.user.ui.fragment.login.LoginImplModel";
  }
}
