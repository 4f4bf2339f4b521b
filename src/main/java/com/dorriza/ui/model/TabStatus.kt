/*
 * Closed set of tab states; the status string is only a constructor parameter and is not stored.
 */
package com.dorriza.ui.model

sealed class TabStatus(status: String) {
}
