package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from 10; its last string matches the object built from 9.
 */
object FacebookMessage :SharePlatform(10,"脸书聊天","facebook")
