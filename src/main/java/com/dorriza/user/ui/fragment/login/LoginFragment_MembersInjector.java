/*
 * Assigns singleLogin straight to the field, so LoginFragment must keep that field non-private and
 * non-final.
 */
package com.dorriza.user.ui.fragment.login;

import com.dorriza.base.power.singlelogin.SingleLogin;

public final class LoginFragment_MembersInjector {
  public static void injectSingleLogin(LoginFragment instance, SingleLogin singleLogin) {
    instance.singleLogin = singleLogin;
  }
}
