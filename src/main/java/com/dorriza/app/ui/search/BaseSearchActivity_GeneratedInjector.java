/*
 * Declares the one call that injects a BaseSearchActivity's members.
 */
package com.dorriza.app.ui.search;

public interface BaseSearchActivity_GeneratedInjector {
   void injectBaseSearchActivity(BaseSearchActivity activity);
}
