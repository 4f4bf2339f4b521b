/*
 * Singleton SharePlatform with number 11, label "推特" and key "twitter".
 */
package com.dorriza.base.model.share

object Twitter:SharePlatform(11,"推特","twitter")
