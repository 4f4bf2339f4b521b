/*
 * Sets TokenLoginFragment's preLoginUser field straight to the given value, with no null check.
 */
package com.talberia.user.user.ui.login.preLogin;

import com.dorriza.user.model.PreLoginUser;

public final class TokenLoginFragment_MembersInjector {
  public static void injectPreLoginUser(TokenLoginFragment instance, PreLoginUser user) {
    instance.preLoginUser = user;
  }
}
