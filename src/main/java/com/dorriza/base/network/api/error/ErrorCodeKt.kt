/*
 * Maps a raw integer code to its matching ErrorCode object, falling back to Other with the given
 * remark.
 */
@file:JvmName("ErrorCodeKt")

package com.dorriza.base.network.api.error

fun Int.fromCode(remark: String = ""): ErrorCode {
    // fail (-1) and unknownHost (-1000) have no branch here, so -1 yields Other(-1, remark), which
    // still equals fail because equality compares value.
    return when (this) {
        ErrorCode.success.value -> ErrorCode.success
        ErrorCode.unLogin.value -> ErrorCode.unLogin
        ErrorCode.userNoExist.value -> ErrorCode.userNoExist
        ErrorCode.userPwdError.value -> ErrorCode.userPwdError
        ErrorCode.userDisable.value -> ErrorCode.userDisable
        ErrorCode.sysNoMenuPermission.value -> ErrorCode.sysNoMenuPermission
        ErrorCode.phoneExist.value -> ErrorCode.phoneExist
        else -> ErrorCode.Other(this, remark)
    }
}
