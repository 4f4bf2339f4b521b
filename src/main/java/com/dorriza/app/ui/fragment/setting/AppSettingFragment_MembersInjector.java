/*
 * Injects an UpgradleManager by assigning AppSettingFragment.manager directly, so that field must
 * be reachable from this package.
 */
package com.dorriza.app.ui.fragment.setting;

import com.dorriza.app.ui.upgradle.UpgradleManager;

public final class AppSettingFragment_MembersInjector {
  public static void injectUpgradleManager(AppSettingFragment instance,
      UpgradleManager upgradleManager) {
    instance.manager = upgradleManager;
  }
}
