/*
 * Returns a fixed string key, the fully qualified class name of CreateRoleModel.
 */
package com.dorriza.role.ui.fragment.create;

public final class CreateRoleModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.role.ui.fragment.create.CreateRoleModel";
  }
}
