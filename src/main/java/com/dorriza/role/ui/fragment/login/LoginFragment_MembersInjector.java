package com.dorriza.role.ui.fragment.login;

import com.dorriza.base.power.singlelogin.SingleLogin;

/**
 * Field-injection helper that assigns singleLogin directly, so the field cannot be private.
 */
public final class LoginFragment_MembersInjector {
  public static void injectSingleLogin(LoginFragment instance, SingleLogin singleLogin) {
    instance.singleLogin = singleLogin;
  }
}
