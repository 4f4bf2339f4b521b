/*
 * Supplies the fully qualified CtCommentModel class name as a fixed string key.
 */
package com.dorriza.content.ui.fragment.comment;

public final class CtCommentModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.fragment.comment.CtCommentModel";
  }
}
