/*
 * Declares the single call that injects members into a RoleCategoryFragment instance.
 */
package com.dorriza.role.ui.fragment.create;

public interface RoleCategoryFragment_GeneratedInjector {
  void injectRoleCategoryFragment(RoleCategoryFragment roleCategoryFragment);
}
