package com.talberia.user.user.ui.setPwd;

/**
 * Declares the one method through which the component fills a ForgetActivity.
 */
public interface ForgetActivity_GeneratedInjector {
  void inject(ForgetActivity forgetActivity);
}
