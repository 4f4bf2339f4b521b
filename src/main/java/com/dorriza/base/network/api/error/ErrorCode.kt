/*
 * Defines a closed set of error codes as singleton objects, each with an integer value, a remark
 * key and an isIds flag, plus Other for codes outside the set. Equality and hashing use only the
 * value, so an Other built with a known number equals the matching object.
 */
package com.dorriza.base.network.api.error

sealed class ErrorCode(value: Int, remark: String = "", isIds: Boolean = false) {
    /**
     * 错误码
     */
    val value: Int = value
    /**
     * 错误说明
     */
    val remark: String = remark

    val isIds: Boolean = isIds

    object success : ErrorCode(0)

    object fail : ErrorCode(-1, "fail", true)

    object unLogin : ErrorCode(2, "un_login", true)

    object unknownHost : ErrorCode(-1000, "network_instability", true)

    object userNoExist : ErrorCode(1001, "user_not_exist", true)

    object userPwdError : ErrorCode(1002, "pwd_err", true)

    object userDisable : ErrorCode(1003, "user_disabled", true)

    object phoneExist : ErrorCode(1004, "phone_exist")

    object sysNoMenuPermission : ErrorCode(2001, "no_permission", true)

    class Other(value: Int, remark: String) : ErrorCode(value, remark)


    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (this === other) {
            return true
        }
        /**
         * Because hashCode returns value, two codes with the same number are equal whatever their
         * remark or subclass; for example, Other(2, "x") equals unLogin.
         */
        return other is ErrorCode && other.hashCode() == this.hashCode()
    }

    override fun hashCode(): Int {
        return value
    }


    override fun toString(): String = "(value:$value,remark:$remark)"

}
