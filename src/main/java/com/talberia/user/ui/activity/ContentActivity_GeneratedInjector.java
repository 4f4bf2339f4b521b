/*
 * Declares the one method that fills a ContentActivity's injected members.
 */
package com.talberia.user.ui.activity;

public interface ContentActivity_GeneratedInjector {
  void injectContentActivity(ContentActivity contentActivity);
}
