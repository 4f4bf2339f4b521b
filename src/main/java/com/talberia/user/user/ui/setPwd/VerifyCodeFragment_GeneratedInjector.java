package com.talberia.user.user.ui.setPwd;

/**
 * Declares the one method through which the component fills a VerifyCodeFragment.
 */
public interface VerifyCodeFragment_GeneratedInjector {
  void inject(VerifyCodeFragment verifyCodeFragment);
}
