/*
 * Turns any string into a step whose segment is that string verbatim.
 */
package com.dorriza.base.ossPicTran

/**
 * 自定义组合
 */

fun String.toOssMake():OssMake{
    return OssMake.mark(this)
}
