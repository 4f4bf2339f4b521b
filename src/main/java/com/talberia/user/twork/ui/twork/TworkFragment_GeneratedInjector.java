/*
 * Declares the one method that fills a TworkFragment's injected members.
 */
package com.talberia.user.twork.ui.twork;

public interface TworkFragment_GeneratedInjector {
  void injectTworkFragment(TworkFragment tworkFragment);
}
