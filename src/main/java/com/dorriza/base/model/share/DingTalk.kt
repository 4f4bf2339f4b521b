package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from the number 12 and two strings.
 */
object DingTalk :SharePlatform(12,"钉钉","ding"){
}
