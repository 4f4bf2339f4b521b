/*
 * Declares the one method that fills a ReportDialog's injected members.
 */
package com.talberia.user.ui.dialog;

public interface ReportDialog_GeneratedInjector {
  void injectReportDialog(ReportDialog reportDialog);
}
