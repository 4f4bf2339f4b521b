/*
 * Static helpers that write injected ShareHandler instances straight into the App fields
 * shareHandler and wxShareHandler, one helper per field.
 */
package com.talberia.user;

import com.dorriza.base.power.share.ShareHandler;

public final class App_MembersInjector {
  public static void injectShareHandler(App instance, ShareHandler shareHandler) {
    instance.shareHandler = shareHandler;
  }

  public static void injectWxShareHandler(App instance, ShareHandler wxShareHandler) {
    instance.wxShareHandler = wxShareHandler;
  }
}
