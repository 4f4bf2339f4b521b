/*
 * Tags how a user info value is shown, with singletons for plain kinds and classes carrying a date
 * format or option list. getType infers the tag from a value's runtime type.
 */
package com.dorriza.role.model

import com.dorriza.role.R

open class UserValueType {

    object Image : UserValueType()
    object Content : UserValueType()
    class Date(val format: String, val isSecond: Boolean = false) : UserValueType()
    class Int(val content: Array<String> = arrayOf(), val arrayId: kotlin.Int? = null) : UserValueType()

    object Phone : UserValueType()

    object SecondContent : UserValueType()


    object Other : UserValueType()

    fun isImage(): Boolean {
        return this == Image
    }

    companion object {

        fun getType(value: Any?): UserValueType {
            return if (value == null) {
                Other
            } else {
                if (value is java.util.Date) {
                    Date("yyyy-MM-dd")
                } else if (value is kotlin.Int) {
                    Int(arrayId = R.array.role_user_sex)
                } else if (value is com.dorriza.role.model.Phone) {
                    Phone
                } else if (value is String) {
                    if (value.startsWith("http://")
                        || value.startsWith("https://")
                        || value.startsWith("file://")
                        || value.startsWith("content://")
                        || value.startsWith("/")
                    ) {
                        Image
                    } else {
                        UserValueType.Content
                    }
                } else {
                    Other
                }

            }
        }
    }


}
