/*
 * Forwards hasNext and next to the wrapped iterator, exposing it only as a read-only Iterator.
 */
package com.dorriza.base.ktx

/**
 * 不可操作的Interator
 */
class ProxyIterator<T>(base: Iterator<T>) : Iterator<T> {
    private val base = base

    override fun hasNext(): Boolean {
        return base.hasNext()
    }

    override fun next(): T {
        return base.next()
    }
}
