/*
 * Property delegate that stores one Boolean under key isAgreePrivate in the MMKV store with ID
 * protocol.
 */
package com.dorriza.base.ktx

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrivateAgree: ReadWriteProperty<Any?, Boolean> {

    private val store = openMmkv("protocol")

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        store.encode("isAgreePrivate", value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Reads false until a value is stored; every delegate shares this key.
        return store.decodeBool("isAgreePrivate", false)
    }
}
