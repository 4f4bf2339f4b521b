/*
 * Supplies the fully qualified CtReplyModel class name as a fixed string key.
 */
package com.dorriza.content.ui.dialog.reply;

public final class CtReplyModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.dialog.reply.CtReplyModel";
  }
}
