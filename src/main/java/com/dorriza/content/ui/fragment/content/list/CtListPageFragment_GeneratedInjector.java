/*
 * Declares the one method that injects dependencies into a CtListPageFragment.
 */
package com.dorriza.content.ui.fragment.content.list;

public interface CtListPageFragment_GeneratedInjector {
  void injectCtListPageFragment(CtListPageFragment ctListPageFragment);
}
