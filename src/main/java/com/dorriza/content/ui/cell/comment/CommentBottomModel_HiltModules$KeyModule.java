/*
 * Returns the fixed class-name string that serves as the CommentBottomModel key.
 */
package com.dorriza.content.ui.cell.comment;

public final class CommentBottomModel_HiltModules$KeyModule {
  public static String getCommentBottomModelKey() {
    return "com.dorriza.content.ui.cell.comment.CommentBottomModel";
  }
}
