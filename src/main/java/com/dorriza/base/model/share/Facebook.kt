package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from the number 9 and two strings.
 */
object Facebook :SharePlatform(9,"脸书","facebook")
