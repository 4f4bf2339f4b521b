/*
 * Declares the one method that injects dependencies into a CtArticleFragment.
 */
package com.dorriza.content.ui.fragment.content.article;

public interface CtArticleFragment_GeneratedInjector {
  void injectCtArticleFragment(CtArticleFragment ctArticleFragment);
}
