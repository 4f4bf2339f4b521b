/*
 * Declares the one method a component implements to inject a NotificationSettingFragment's
 * dependencies.
 */
package com.talberia.user.im.ui.fragment;

public interface NotificationSettingFragment_GeneratedInjector {
  void injectNotificationSettingFragment(NotificationSettingFragment notificationSettingFragment);
}
