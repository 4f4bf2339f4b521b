package com.dorriza.content.ui.fragment.publish;

// Supplies the view model's class name as its key.
public final class CtPublishModel_HiltModules$KeyModule {
  /**
   * The key must match the view model's fully qualified class name to select its binding.
   */
  public static String getKey() {
    return "com.dorriza.content.ui.fragment.publish.CtPublishModel";
  }
}
