/*
 * Declares the one method a component implements to inject a CtCommentListFragment.
 */
package com.dorriza.content.ui.fragment.comment;

public interface CtCommentListFragment_GeneratedInjector {
  void injectCommentListFragment(CtCommentListFragment ctCommentListFragment);
}
