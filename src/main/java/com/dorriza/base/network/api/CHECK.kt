/*
 * Singleton SessionHead with value "check" under the default key "localAuth".
 */
package com.dorriza.base.network.api

object CHECK  : SessionHead(value = "check")
