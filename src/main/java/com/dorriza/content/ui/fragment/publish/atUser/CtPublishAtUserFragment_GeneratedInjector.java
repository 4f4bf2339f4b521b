package com.dorriza.content.ui.fragment.publish.atUser;

// Implemented by the generated component to inject the fragment.
public interface CtPublishAtUserFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from injectIfNecessary after attach.
   */
  void inject(CtPublishAtUserFragment ctPublishAtUserFragment);
}
