/*
 * Declares the one method a component implements to inject a CtReplyDialog.
 */
package com.dorriza.content.ui.dialog.reply;

public interface CtReplyDialog_GeneratedInjector {
  void injectReplyDialog(CtReplyDialog ctReplyDialog);
}
