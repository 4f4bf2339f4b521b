/*
 * Each form returns the String extension buildPagePath's result for the same path, whether the
 * path comes as receiver or as argument.
 */
package com.dorriza.base

// Route-path helpers under the names the content module calls; they join to buildPagePath.

fun String.buildRoute(): String = buildPagePath()

fun String.toPagePath(): String = buildPagePath()

fun buildPagePath(path: String): String = path.buildPagePath()
