/*
 * Hashing extensions: SHA-1 through the Hash helpers, and MD5 computed directly and hex-encoded in
 * lowercase, optionally after appending a salt.
 */
package com.dorriza.base.utils

import java.security.MessageDigest

private val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

fun String.sha1Hex() = Hash.digestBytes(this, "SHA-1")
        .let { bytes ->
            Hash.toHexString(bytes)
        }


fun String.md5(): String {
    return md5WithSalt()
}

fun String.md5WithSalt(salt: String = ""): String {
    return "$this$salt".toByteArray().toMd5Hex()
}

fun ByteArray.toMd5Hex(): String {
    return try {
        val messageDigest = MessageDigest.getInstance("MD5")
        messageDigest.update(this)
        val digest = messageDigest.digest()
        val chars = CharArray(32)
        var index = 0
        for (i in 0..15) {
            val value = digest[i].toInt()
            // Each digest byte becomes two hex digits, and the "and 15" mask removes sign
            // extension. For example, byte -85 (0xab) gives 10 then 11, which become 'a' then 'b'.
            chars[index++] = HEX_DIGITS[value ushr 4 and 15]
            chars[index++] = HEX_DIGITS[value and 15]
        }
        String(chars)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
