/*
 * Shorthands over DataCopy.copyTo that take the target class from their type argument and pass
 * onException through. converter passes none.
 */
package com.dorriza.base.network.data.copy

/**
 * Copies this (a PO from the API) into a new T, see DataCopy.copyTo; onException converts the
 * values whose type differs, e.g. nested POs.
 */
inline fun <reified T : Any> Any.dataCopy(noinline onException: ((original: Any) -> Any?)? = null): T =
    DataCopy.copyTo(this, T::class, onException = onException)

/**
 * The JvmName keeps this function from clashing on the JVM with the two-type copyTo, whose erased
 * signature would be the same.
 */
@JvmName("copyToTarget")
inline fun <reified T : Any> Any.copyTo(noinline onException: ((original: Any) -> Any?)? = null): T =
    dataCopy(onException)

inline fun <reified S : Any, reified T : Any> S.copyTo(noinline onException: ((original: Any) -> Any?)? = null): T =
    DataCopy.copyTo(this, T::class, onException = onException)

inline fun <reified T : Any> copyFromPo(po: Any, noinline onException: ((original: Any) -> Any?)? = null): T =
    po.dataCopy(onException)

inline fun <reified T : Any> Any.converter(): T = dataCopy()
