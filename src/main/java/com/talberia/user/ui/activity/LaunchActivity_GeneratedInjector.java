/*
 * Declares the one method that fills a LaunchActivity's injected members.
 */
package com.talberia.user.ui.activity;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
