/*
 * Tracks one group item, its child count and whether it is expanded.
 */
package com.dorriza.base.model

data class ExpandGroup<G>(var group: G? = null, var childCount: Int = 0, var isExpand: Boolean = false)
