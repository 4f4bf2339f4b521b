package com.dorriza.im.ui.fragment.notice;

/**
 * Declares the one call the component uses to inject an ImNoticeFragment.
 */
public interface ImNoticeFragment_GeneratedInjector {
  void injectImNoticeFragment(ImNoticeFragment imNoticeFragment);
}
