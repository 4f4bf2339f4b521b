/*
 * Declares the call a Hilt component exposes to inject the members of a BaseLaunchActivity.
 */
package com.dorriza.base.ui.activies;

/**
 * Component entry point that fills BaseLaunchActivity's injected members.
 */
public interface BaseLaunchActivity_GeneratedInjector {
  void injectBaseLaunchActivity(BaseLaunchActivity activity);
}
