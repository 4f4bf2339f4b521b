/*
 * Declares the single call a Hilt component exposes to fill the injected members of a
 * BaseMainActivity.
 */
package com.dorriza.base.ui.activies;

/**
 * Component entry point that fills BaseMainActivity's injected members.
 */
public interface BaseMainActivity_GeneratedInjector {
  void injectBaseMainActivity(BaseMainActivity activity);
}
