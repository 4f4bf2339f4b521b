/*
 * Declares the one call that injects an UpgradleDialog's members.
 */
package com.dorriza.app.ui.upgradle;

public interface UpgradleDialog_GeneratedInjector {
   void injectUpgradleDialog(UpgradleDialog dialog);
}
