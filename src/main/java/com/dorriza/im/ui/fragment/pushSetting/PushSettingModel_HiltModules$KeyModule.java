/*
 * Returns the push-setting view model's package-qualified class name as a lookup key.
 */
package com.dorriza.im.ui.fragment.pushSetting;

public final class PushSettingModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.im.ui.fragment.pushSetting.PushSettingModel";
  }
}
