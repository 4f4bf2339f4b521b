/*
 * Entry point that the component is cast to in order to inject an AccountLoginFragment.
 */
package com.talberia.user.user.ui.login.main;

public interface AccountLoginFragment_GeneratedInjector {
  void inject(AccountLoginFragment accountLoginFragment);
}
