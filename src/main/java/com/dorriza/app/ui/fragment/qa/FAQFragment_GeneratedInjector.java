/*
 * Declares the method a component implements to inject an FAQFragment.
 */
package com.dorriza.app.ui.fragment.qa;

public interface FAQFragment_GeneratedInjector {
  void injectFAQFragment(FAQFragment faqFragment);
}
