/*
 * Injection hook that Hilt_CtLongVideoFragment casts its component to, then calls once.
 */
package com.dorriza.content.ui.fragment.content.longVideo;

public interface CtLongVideoFragment_GeneratedInjector {
  void inject(CtLongVideoFragment ctLongVideoFragment);
}
