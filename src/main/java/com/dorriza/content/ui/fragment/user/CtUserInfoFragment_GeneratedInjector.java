/*
 * Gives the component one entry point that fills a CtUserInfoFragment's injected fields.
 */
package com.dorriza.content.ui.fragment.user;

/**
 * Implemented by the generated component; used to inject the user profile fragment.
 */
public interface CtUserInfoFragment_GeneratedInjector {
  void injectCtUserInfoFragment(CtUserInfoFragment ctUserInfoFragment);
}
