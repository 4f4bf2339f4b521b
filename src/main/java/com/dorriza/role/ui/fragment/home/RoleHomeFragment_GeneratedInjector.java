/*
 * Hilt_RoleHomeFragment casts its generated component to this interface to inject the fragment.
 */
package com.dorriza.role.ui.fragment.home;

public interface RoleHomeFragment_GeneratedInjector {
  void inject(RoleHomeFragment roleHomeFragment);
}
