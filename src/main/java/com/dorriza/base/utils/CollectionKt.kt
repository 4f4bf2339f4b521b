package com.dorriza.base.utils

/**
 * The elements of this array in a new ArrayList (what Intent extras and Bundles take).
 */
fun <T> Array<T>.toArrayList(): ArrayList<T> = ArrayList(asList())
