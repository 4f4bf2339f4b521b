package com.dorriza.base.network.api

/**
 * Session head with value "update" and the default key.
 */
object UPDATE: SessionHead(value = "update")
