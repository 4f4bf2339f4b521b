/*
 * Gives the component one entry point that fills a CtUserListFragment's injected fields.
 */
package com.dorriza.content.ui.fragment.user;

/**
 * Implemented by the generated component; used to inject the user list fragment.
 */
public interface CtUserListFragment_GeneratedInjector {
  void injectCtUserListFragment(CtUserListFragment ctUserListFragment);
}
