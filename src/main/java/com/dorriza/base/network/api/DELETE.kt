/*
 * Singleton SessionHead with value "delete" under the default key "localAuth".
 */
package com.dorriza.base.network.api

object DELETE  : SessionHead(value = "delete"){
    fun handle(key: String?){

    }
}
