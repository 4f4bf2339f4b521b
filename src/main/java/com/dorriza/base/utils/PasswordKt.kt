package com.dorriza.base.utils

/**
 * The form a password (or an sms signature text) is sent in: its md5, the same hash the password
 * reset sends, so a reset password logs in.
 */
fun encryptPassword(text: String): String = text.md5()
