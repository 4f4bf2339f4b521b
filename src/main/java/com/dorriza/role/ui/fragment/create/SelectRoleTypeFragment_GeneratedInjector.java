/*
 * Declares the single call that injects members into a SelectRoleTypeFragment instance.
 */
package com.dorriza.role.ui.fragment.create;

public interface SelectRoleTypeFragment_GeneratedInjector {
  void injectSelectRoleTypeFragment(SelectRoleTypeFragment selectRoleTypeFragment);
}
