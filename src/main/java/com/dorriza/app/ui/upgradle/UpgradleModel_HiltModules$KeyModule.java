/*
 * Supplies the qualified UpgradleModel class name as a constant string.
 */
package com.dorriza.app.ui.upgradle;

public final class UpgradleModel_HiltModules$KeyModule {
   public static String getModelClassName() {
      return "com.dorriza.app.ui.upgradle.UpgradleModel";
   }
}
