/*
 * Contract the fragment component implements so Hilt_ProtocolDialog can inject a ProtocolDialog.
 */
package com.dorriza.user.ui.dialog;

public interface ProtocolDialog_GeneratedInjector {
  void injectProtocolDialog(ProtocolDialog protocolDialog);
}
