/*
 * Singleton TabStatus built with the status string "OnSelect".
 */
package com.dorriza.ui.model

object OnSelect : TabStatus("OnSelect")
