/*
 * Supplies the fully qualified FeedbackModel class name as a string key.
 */
package com.dorriza.app.ui.fragment.feedback;

public final class FeedbackModel_HiltModules$KeyModule {
  public static String provide() {
    return "com.dorriza.app.ui.fragment.feedback.FeedbackModel";
  }
}
