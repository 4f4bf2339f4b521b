package com.dorriza.base.model.share

/**
 * Singleton SharePlatform built from 5; its last string matches the object built from 6.
 */
object QZone:SharePlatform(5,"qq空间","qq"){
}
