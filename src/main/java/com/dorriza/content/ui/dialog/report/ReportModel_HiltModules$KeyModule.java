/*
 * Supplies the fully qualified ReportModel class name as a fixed string key.
 */
package com.dorriza.content.ui.dialog.report;

public final class ReportModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.dialog.report.ReportModel";
  }
}
