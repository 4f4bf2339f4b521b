/*
 * Holds a nullable group header with a mutable child list; it starts collapsed.
 */
package com.dorriza.base.model

data class Group<G, T>(var group: G? = null, var childs: MutableList<T> = arrayListOf(), var isExpand: Boolean = false)
