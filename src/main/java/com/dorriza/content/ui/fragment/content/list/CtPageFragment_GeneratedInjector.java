/*
 * Declares the one method that injects dependencies into a CtPageFragment.
 */
package com.dorriza.content.ui.fragment.content.list;

public interface CtPageFragment_GeneratedInjector {
  void injectCtPageFragment(CtPageFragment ctPageFragment);
}
