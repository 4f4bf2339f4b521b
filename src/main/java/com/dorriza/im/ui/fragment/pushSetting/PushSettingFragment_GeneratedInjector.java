package com.dorriza.im.ui.fragment.pushSetting;

/**
 * Declares the one call the component uses to inject a PushSettingFragment.
 */
public interface PushSettingFragment_GeneratedInjector {
  void injectPushSettingFragment(PushSettingFragment pushSettingFragment);
}
