/*
 * Gives the component one entry point that fills a CtTopicFragment's injected fields.
 */
package com.dorriza.content.ui.fragment.topic;

/**
 * Implemented by the generated component; used to inject the topic detail fragment.
 */
public interface CtTopicFragment_GeneratedInjector {
  void injectCtTopicFragment(CtTopicFragment ctTopicFragment);
}
