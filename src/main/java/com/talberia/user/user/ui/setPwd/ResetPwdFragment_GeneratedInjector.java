package com.talberia.user.user.ui.setPwd;

/**
 * Declares the one method through which the component fills a ResetPwdFragment.
 */
public interface ResetPwdFragment_GeneratedInjector {
  void inject(ResetPwdFragment resetPwdFragment);
}
