/*
 * Declares the single call that injects members into a RoleCreateRoleFragment instance.
 */
package com.dorriza.role.ui.fragment.create;

public interface RoleCreateRoleFragment_GeneratedInjector {
  void injectRoleCreateRoleFragment(RoleCreateRoleFragment roleCreateRoleFragment);
}
