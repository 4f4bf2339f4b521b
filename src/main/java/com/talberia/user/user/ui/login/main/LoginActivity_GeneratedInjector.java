/*
 * Entry point that the component is cast to in order to inject a LoginActivity.
 */
package com.talberia.user.user.ui.login.main;

public interface LoginActivity_GeneratedInjector {
  void inject(LoginActivity loginActivity);
}
