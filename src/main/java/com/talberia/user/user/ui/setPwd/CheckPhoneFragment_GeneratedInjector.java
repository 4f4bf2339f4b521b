package com.talberia.user.user.ui.setPwd;

/**
 * Declares the one method through which the component fills a CheckPhoneFragment.
 */
public interface CheckPhoneFragment_GeneratedInjector {
  void inject(CheckPhoneFragment checkPhoneFragment);
}
