package com.dorriza.unimini.model

import android.os.Bundle

/**
 * A request from a mini-program module to UniService: the message code and its data.
 */
data class MessageEvent(val eventId: Int, val extra: Bundle)
