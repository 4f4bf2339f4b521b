/*
 * Writes shareApi straight into the field, so the shareApi field of BaseMainActivity must not be
 * private.
 */
package com.dorriza.base.ui.activies;

import com.dorriza.base.power.share.ShareApi;

/**
 * Sets BaseMainActivity's injected fields one by one.
 */
public final class BaseMainActivity_MembersInjector {
  public static void injectShareApi(BaseMainActivity instance, ShareApi shareApi) {
    instance.shareApi = shareApi;
  }
}
