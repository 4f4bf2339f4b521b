package com.dorriza.content.ui.fragment.publish.picture;

// Implemented by the generated component to inject the fragment.
public interface CtPublishPictureFragment_GeneratedInjector {
  /**
   * Called once per fragment instance, from injectIfNecessary after attach.
   */
  void inject(CtPublishPictureFragment ctPublishPictureFragment);
}
