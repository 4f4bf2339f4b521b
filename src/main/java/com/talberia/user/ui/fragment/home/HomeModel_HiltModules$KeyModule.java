/*
 * Supplies the fully qualified HomeModel class name as a string key.
 */
package com.talberia.user.ui.fragment.home;

public final class HomeModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.talberia.user.ui.fragment.home.HomeModel";
  }
}
