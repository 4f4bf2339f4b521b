/*
 * Supplies a fixed string key that names the AppBothModel class.
 */
package com.dorriza.app.ui.cell.bam;

public final class AppBothModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.cell.bam.AppBothModel";
  }
}
