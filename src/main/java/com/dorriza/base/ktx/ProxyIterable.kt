/*
 * Wraps an Iterable and returns its own iterator unchanged.
 */
package com.dorriza.base.ktx

class ProxyIterable<T>(base: Iterable<T>) : Iterable<T> {
    private val base = base

    override fun iterator(): Iterator<T> {
        return base.iterator()
    }

}
