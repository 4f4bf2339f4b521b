/*
 * Lets the Hilt component inject dependencies into a RoleSelectFragment.
 */
package com.dorriza.role.ui.fragment.roleselect;

public interface RoleSelectFragment_GeneratedInjector {
  void inject(RoleSelectFragment roleSelectFragment);
}
