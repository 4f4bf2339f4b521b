package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from the number 13 and one string passed twice.
 */
object Instagram :SharePlatform(13,"ins","ins")
