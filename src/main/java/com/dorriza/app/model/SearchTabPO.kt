package com.dorriza.app.model

/**
 * Holds a search tab's name, sort and type as plain strings.
 */
data class SearchTabPO(val name: String, val sort: String, val type: String)
