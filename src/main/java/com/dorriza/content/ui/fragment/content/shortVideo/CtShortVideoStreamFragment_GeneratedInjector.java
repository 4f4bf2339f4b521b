/*
 * Injection hook through which Hilt_CtShortVideoStreamFragment fills a CtShortVideoStreamFragment.
 */
package com.dorriza.content.ui.fragment.content.shortVideo;

public interface CtShortVideoStreamFragment_GeneratedInjector {
  void inject(CtShortVideoStreamFragment ctShortVideoStreamFragment);
}
