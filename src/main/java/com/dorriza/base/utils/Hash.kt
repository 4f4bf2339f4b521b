package com.dorriza.base.utils

import java.security.MessageDigest

/**
 * Message digests of text, and their lower-case hex form.
 */
object Hash {

    /**
     * Digest of the UTF-8 bytes of [text] with [algorithm] ("MD5", "SHA-1", "SHA-256", ...).
     */
    fun digestBytes(text: String, algorithm: String): ByteArray {
        return MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
    }

    fun toHexString(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xff
            if (v < 16) sb.append('0')
            sb.append(Integer.toHexString(v))
        }
        return sb.toString()
    }
}
