package com.dorriza.content.ui.fragment.follow;

// Implemented by the generated component to inject the fragment.
public interface ContentFollowListFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from injectIfNecessary after attach.
   */
  void inject(ContentFollowListFragment contentFollowListFragment);
}
