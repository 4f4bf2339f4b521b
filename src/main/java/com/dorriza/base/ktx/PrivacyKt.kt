/*
 * Function forms of the shared isAgreePrivate flag, reading and writing it directly.
 */
package com.dorriza.base.ktx

/**
 * Whether the user agreed to the privacy policy, as stored by [isAgreePrivate].
 */
fun isAgreePrivate2(): Boolean = isAgreePrivate

fun setAgreePrivate(agree: Boolean) {
    isAgreePrivate = agree
}
