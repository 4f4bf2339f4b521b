/*
 * Hashes text with MD5 and renders the 16-byte digest as 32 lowercase hex characters; the String
 * helpers append an optional salt, encode it as UTF-8 and pass the bytes to md5Hex.
 */
package com.dorriza.upload.core.ktx

import java.security.MessageDigest

private val hexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6',
    '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

fun encrypt(text: String): String = text.md5()

fun String.md5(): String {
    return md5Salted()
}

fun String.md5Salted(salt: String = ""): String {
    return (this + salt).toByteArray().md5Hex()
}

fun ByteArray.md5Hex(): String {
    try {
        val service = MessageDigest.getInstance("MD5")
        //转换成MD5
        service.update(this)
        //进行算法计算
        val arr = service.digest()
        //取摘要
        val char = CharArray(arr.size * 2)
        //声明16个16进制数的长度
        var k = 0
        //新长度作为数组的下标
        for (b in arr) {                      //循环遍历
            // Kotlin bytes are signed and toInt sign-extends, so the masks keep one nibble each;
            // for example 0xAB (-85) yields 'a' from the high half and 'b' from the low half.
            char[k++] = hexDigits[b.toInt() ushr 4 and 0xf]          //字节右移动4位相当于除以16,
            // 取低几位作为字符串的索引
            char[k++] = hexDigits[b.toInt() and 0xf]                 //取低几位作为字符串的索引
        }
        return String(char)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
