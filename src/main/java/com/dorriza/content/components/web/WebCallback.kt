/*
 * Declares the single-method callback that receives messages as strings.
 */
package com.dorriza.content.components.web

interface WebCallback {
    fun onMessage(message: String)
}
