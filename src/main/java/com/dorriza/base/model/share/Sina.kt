/*
 * Singleton SharePlatform with number 8, label "新浪" and key "sina".
 */
package com.dorriza.base.model.share

object Sina:SharePlatform(8,"新浪","sina")
