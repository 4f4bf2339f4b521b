package com.dorriza.base.network.api

/**
 * Session head with value "un_send" and the default key.
 */
object UN_SEND : SessionHead(value = "un_send")
