/*
 * Assigns the given RoleManager to a RoleHomeFragment's manager field, which must be accessible
 * from this package.
 */
package com.dorriza.role.ui.fragment.home;

import com.dorriza.role.components.RoleManager;

public final class RoleHomeFragment_MembersInjector {
  public static void injectRoleManager(RoleHomeFragment instance, RoleManager roleManager) {
    instance.manager = roleManager;
  }
}
