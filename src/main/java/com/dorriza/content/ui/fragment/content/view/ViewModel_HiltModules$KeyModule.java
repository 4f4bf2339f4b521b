/*
 * Returns ViewModel's fully qualified class name as a constant key string.
 */
package com.dorriza.content.ui.fragment.content.view;

public final class ViewModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.content.ui.fragment.content.view.ViewModel";
  }
}
