/*
 * Singleton TabStatus built with the status string "init".
 */
package com.dorriza.ui.model

object Init : TabStatus("init")
