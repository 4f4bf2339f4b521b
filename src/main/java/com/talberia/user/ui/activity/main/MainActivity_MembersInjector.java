/*
 * Assigns an UpgradleManager to a MainActivity without any check, so a null argument is stored as
 * is.
 */
package com.talberia.user.ui.activity.main;

import com.dorriza.app.ui.upgradle.UpgradleManager;

public final class MainActivity_MembersInjector {
  /**
   * Writes the activity's manager field directly.
   */
  public static void injectUpgradleManager(MainActivity instance, UpgradleManager upgradleManager) {
    instance.manager = upgradleManager;
  }
}
