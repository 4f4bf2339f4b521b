/*
 * Declares the one method a component implements to inject a CtCategoryListFragment.
 */
package com.dorriza.content.ui.fragment.category;

public interface CtCategoryListFragment_GeneratedInjector {
  void injectCategoryListFragment(CtCategoryListFragment ctCategoryListFragment);
}
