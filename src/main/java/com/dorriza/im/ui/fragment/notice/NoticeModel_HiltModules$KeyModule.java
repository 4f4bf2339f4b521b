/*
 * Returns the notice view model's package-qualified class name as a lookup key.
 */
package com.dorriza.im.ui.fragment.notice;

public final class NoticeModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.im.ui.fragment.notice.NoticeModel";
  }
}
