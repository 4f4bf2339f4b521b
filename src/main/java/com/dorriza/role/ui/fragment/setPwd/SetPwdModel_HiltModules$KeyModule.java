/*
 * Supplies the fully qualified SetPwdModel class name as a Hilt key string.
 */
package com.dorriza.role.ui.fragment.setPwd;

public final class SetPwdModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.role.ui.fragment.setPwd.SetPwdModel";
  }
}
