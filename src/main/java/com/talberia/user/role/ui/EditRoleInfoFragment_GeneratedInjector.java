/*
 * Lets Hilt_EditRoleInfoFragment.inject hand the fragment to FragmentC for field injection.
 */
package com.talberia.user.role.ui;

/**
 * Injection entry point for EditRoleInfoFragment, implemented by the generated component.
 */
public interface EditRoleInfoFragment_GeneratedInjector {
  void inject(EditRoleInfoFragment editRoleInfoFragment);
}
