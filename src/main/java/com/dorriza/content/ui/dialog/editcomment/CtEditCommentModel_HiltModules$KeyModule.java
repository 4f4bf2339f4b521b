/*
 * Supplies the fully qualified CtEditCommentModel class name as a fixed string key.
 */
package com.dorriza.content.ui.dialog.editcomment;

public final class CtEditCommentModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel";
  }
}
