/*
 * Static setters that write a RequestHandler and a token string straight into a LoginFragment's
 * fields, one setter per injected member.
 */
package com.talberia.user.user.ui.login.main;

import com.dorriza.base.di.dataRequest.RequestHandler;

public final class LoginFragment_MembersInjector  {
  public static void injectRequestHandler(LoginFragment instance, RequestHandler requestHandler) {
    instance.requestHandler = requestHandler;
  }

  public static void injectLoginToken(LoginFragment instance, String label) {
    instance.token = label;
  }
}
