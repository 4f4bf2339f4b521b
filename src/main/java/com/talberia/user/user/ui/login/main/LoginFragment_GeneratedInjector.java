/*
 * Entry point that the component is cast to in order to inject a LoginFragment.
 */
package com.talberia.user.user.ui.login.main;

public interface LoginFragment_GeneratedInjector {
  void inject(LoginFragment loginFragment);
}
