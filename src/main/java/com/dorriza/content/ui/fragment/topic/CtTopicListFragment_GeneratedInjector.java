/*
 * Gives the component one entry point that fills a CtTopicListFragment's injected fields.
 */
package com.dorriza.content.ui.fragment.topic;

/**
 * Implemented by the generated component; used to inject the topic list fragment.
 */
public interface CtTopicListFragment_GeneratedInjector {
  void injectCtTopicListFragment(CtTopicListFragment ctTopicListFragment);
}
