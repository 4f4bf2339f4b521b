/*
 * Singleton SharePlatform built from 6; its last string matches the object built from 5.
 */
package com.dorriza.base.model.share

object QQ :SharePlatform(6,"QQ","qq"){
}
