package com.dorriza.content.ui.fragment.message;

// Implemented by the generated component to inject the fragment.
public interface CtActionMsgListFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from injectIfNecessary after attach.
   */
  void inject(CtActionMsgListFragment ctActionMsgListFragment);
}
