package com.talberia.user.user.ui.login.preLogin;

/**
 * Declares the one method through which the component fills a TokenLoginFragment.
 */
public interface TokenLoginFragment_GeneratedInjector {
  void inject(TokenLoginFragment fragment);
}
