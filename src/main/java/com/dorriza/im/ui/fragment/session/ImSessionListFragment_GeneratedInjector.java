/*
 * Contract that Hilt_ImSessionListFragment casts its component to when injecting an
 * ImSessionListFragment.
 */
package com.dorriza.im.ui.fragment.session;

public interface ImSessionListFragment_GeneratedInjector {
  void injectFragment(ImSessionListFragment fragment);
}
