/*
 * Hilt_JoinRoleFragment casts its generated component to this interface to inject the fragment.
 */
package com.dorriza.role.ui.fragment.join;

public interface JoinRoleFragment_GeneratedInjector {
  void inject(JoinRoleFragment joinRoleFragment);
}
