/*
 * Injection entry point the component exposes; Hilt_LoginFragment casts to it on attach.
 */
package com.dorriza.user.ui.fragment.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
