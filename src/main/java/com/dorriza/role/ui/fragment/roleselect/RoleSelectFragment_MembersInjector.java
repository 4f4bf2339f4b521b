/*
 * Sets a RoleSelectFragment's manager field directly, so that field cannot be private.
 */
package com.dorriza.role.ui.fragment.roleselect;

import com.dorriza.role.components.RoleManager;

public final class RoleSelectFragment_MembersInjector {
  public static void injectManager(RoleSelectFragment instance, RoleManager manager) {
    instance.manager = manager;
  }
}
