/*
 * Supplies the fully qualified MainModel class name as a constant string key.
 */
package com.talberia.user.ui.activity.main;

public final class MainModel_HiltModules$KeyModule {
  public static String provide() {
    String key = "com.talberia.user.ui.activity.main.MainModel";
    return key;
  }
}
