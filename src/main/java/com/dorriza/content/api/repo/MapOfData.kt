package com.dorriza.content.api.repo

import com.dorriza.base.network.data.copy.dataCopy

/**
 * A mapping function that copies the same-named properties of an [S] into a new [T].
 */
inline fun <reified S : Any, reified T : Any> mapOfData(): (S) -> T = { it.dataCopy<T>() }
