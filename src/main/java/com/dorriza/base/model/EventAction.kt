/*
 * Pairs an action string with a Bundle of extra values.
 */
package com.dorriza.base.model

import android.os.Bundle

data class EventAction(val action: String, val bundle: Bundle)
