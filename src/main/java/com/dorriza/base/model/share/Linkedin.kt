package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from the number 14 and two strings.
 */
object Linkedin :SharePlatform(14,"领英","links"){
}
