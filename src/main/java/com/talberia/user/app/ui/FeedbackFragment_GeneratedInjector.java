/*
 * Declares the single entry point that injects dependencies into a FeedbackFragment.
 */
package com.talberia.user.app.ui;

/**
 * 页面功能：意见反馈
 */
public interface FeedbackFragment_GeneratedInjector {
  void injectFeedbackFragment(FeedbackFragment feedbackFragment);
}
