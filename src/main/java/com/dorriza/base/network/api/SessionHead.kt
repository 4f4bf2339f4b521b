/*
 * Base marker for session handling: key, value and extra, with type mirroring value.
 */
package com.dorriza.base.network.api

abstract class SessionHead(val key: String?="localAuth",val value:String?,val extra:String?=null){
    val type: String? get() = value
    /**
     * For example, CHECK prints "localAuth|check|null", because extra defaults to null.
     */
    override fun toString(): String {
        return "$key|$value|$extra"
    }
}
