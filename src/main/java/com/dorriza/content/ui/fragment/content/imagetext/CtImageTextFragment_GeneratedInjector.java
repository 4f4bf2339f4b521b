/*
 * Declares the one method that injects dependencies into a CtImageTextFragment.
 */
package com.dorriza.content.ui.fragment.content.imagetext;

public interface CtImageTextFragment_GeneratedInjector {
  void injectCtImageTextFragment(CtImageTextFragment ctImageTextFragment);
}
