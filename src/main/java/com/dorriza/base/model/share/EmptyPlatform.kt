package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from the number -1 and one string.
 */
object EmptyPlatform : SharePlatform(-1,"未知平台")
