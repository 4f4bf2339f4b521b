/*
 * Declares the single entry point that injects dependencies into a SearchActivity.
 */
package com.talberia.user.app.ui.search;

/**
 * 页面功能：搜索
 */
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
