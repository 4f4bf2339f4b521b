/*
 * Lets the Hilt component inject dependencies into a LoginFragment.
 */
package com.dorriza.role.ui.fragment.login;

public interface LoginFragment_GeneratedInjector {
  void inject(LoginFragment loginFragment);
}
