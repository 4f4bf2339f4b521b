/*
 * Singleton TabStatus built with the status string "OnUnSelect".
 */
package com.dorriza.ui.model

object OnUnSelect : TabStatus("OnUnSelect")
