/*
 * Contract that Hilt_ImServerFragment casts its component to in order to inject an
 * ImServerFragment.
 */
package com.dorriza.im.ui.fragment.server;

public interface ImServerFragment_GeneratedInjector {
  void injectFragment(ImServerFragment fragment);
}
