/*
 * Supplies the fully qualified RoleSelectModel class name as a Hilt key string.
 */
package com.dorriza.role.ui.fragment.roleselect;

public final class RoleSelectModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.role.ui.fragment.roleselect.RoleSelectModel";
  }
}
