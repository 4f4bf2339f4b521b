/*
 * Injection hook through which Hilt_CtViewFragment fills a CtViewFragment.
 */
package com.dorriza.content.ui.fragment.content.view;

public interface CtViewFragment_GeneratedInjector {
  void inject(CtViewFragment ctViewFragment);
}
