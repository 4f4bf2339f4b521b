/*
 * Writes the given UpgradleManager directly into the dialog's manager field.
 */
package com.dorriza.app.ui.upgradle;

public final class UpgradleDialog_MembersInjector {
   public static void injectUpgradleManager(UpgradleDialog instance, UpgradleManager manager) {
      instance.manager = manager;
   }
}
