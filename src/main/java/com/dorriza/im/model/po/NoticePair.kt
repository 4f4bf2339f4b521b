/*
 * Pairs two optional ServerPO lists, column and row; either may be null.
 */
package com.dorriza.im.model.po

data class NoticePair(
    val column: List<ServerPO>? = null,
    val row: List<ServerPO>? = null
)
