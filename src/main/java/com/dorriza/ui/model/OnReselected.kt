/*
 * Singleton TabStatus built with the status string "onTabReselected".
 */
package com.dorriza.ui.model

object OnReselected : TabStatus("onTabReselected")
