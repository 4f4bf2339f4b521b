/*
 * Assigns a supplied RoleManager straight to a SelectRoleTypeFragment's roleManager field, with no
 * null check.
 */
package com.dorriza.role.ui.fragment.create;

import com.dorriza.role.components.RoleManager;

public final class SelectRoleTypeFragment_MembersInjector {
  public static void injectRoleManager(SelectRoleTypeFragment instance, RoleManager roleManager) {
    instance.roleManager = roleManager;
  }
}
