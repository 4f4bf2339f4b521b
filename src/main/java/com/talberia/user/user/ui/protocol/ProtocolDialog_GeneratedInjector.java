package com.talberia.user.user.ui.protocol;

/**
 * Declares the one method through which the component fills a ProtocolDialog.
 */
public interface ProtocolDialog_GeneratedInjector {
  void inject(ProtocolDialog protocolDialog);
}
