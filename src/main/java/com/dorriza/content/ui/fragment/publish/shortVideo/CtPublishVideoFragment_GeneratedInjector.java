/*
 * Gives the component one entry point that fills a CtPublishVideoFragment's injected fields.
 */
package com.dorriza.content.ui.fragment.publish.shortVideo;

/**
 * Implemented by the generated component; used to inject the short video publish fragment.
 */
public interface CtPublishVideoFragment_GeneratedInjector {
  void injectCtPublishVideoFragment(CtPublishVideoFragment ctPublishVideoFragment);
}
