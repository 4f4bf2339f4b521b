/*
 * Supplies a fixed key string, the fully qualified ForgetModel class name.
 */
package com.talberia.user.user.ui.setPwd;

public final class ForgetModel_HiltModules$KeyModule {
  public static String forgetModelKey() {
    return "com.talberia.user.user.ui.setPwd.ForgetModel";
  }
}
