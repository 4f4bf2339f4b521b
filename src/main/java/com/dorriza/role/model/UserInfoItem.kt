/*
 * Describes one row of the profile edit screen and turns its value into display text. The value
 * type is picked once from the initial value unless given, and getContent switches on it to format
 * dates, index option arrays or tint secondary text.
 */
package com.dorriza.role.model

import android.content.Context

import com.dorriza.base.ktx.colorSpan
import com.dorriza.base.ktx.formatDate
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.role.R

import java.util.Date

//个人资料修改，用户信息
class UserInfoItem(
    var title: String,
    var key: String,
    var value: Any? = null,
    var hint: String = "",
    var canEdit: Boolean = true,
    var necessary: Boolean = false,
    var valueType: UserValueType = UserValueType.getType(value),
    var isGroup: Boolean = false,
    var ignore: Boolean = false
) {

    var isEnd = false
    var showNecessary = true

    fun getTitleStr(context: Context): CharSequence {
        // The star shows only while showNecessary stays true, and colorSpan gets title.length, the
        // index where the star starts.
        return if (necessary&&showNecessary) {
            colorSpan(
                "$title*",
                getColor(context, R.color.role_edit_star),
                title.length
            )
        } else {
            title
        }
    }

    fun getContent(context: Context): CharSequence {
        value?.let {
            return when (valueType) {
                is UserValueType.SecondContent -> {
                    colorSpan(it.toString(), getColor(context, R.color.role_edit_item_second))
                }
                is UserValueType.Image, UserValueType.Content -> {
                    value.toString()
                }
                is UserValueType.Int -> {
                    // The value is an index into the resource array when arrayId is set, else into
                    // content, so it must be in range; value 1 picks the second entry.
                    val t = valueType as UserValueType.Int
                    (t.arrayId?.let { id -> getStringArray2(context, id) } ?: t.content)[value.toString().toInt()]
                }
                is UserValueType.Date -> {
                    val t = valueType as UserValueType.Date
                    // The value must be a java.util.Date here, or the cast throws.
                    val d = formatDate(it as Date, t.format)
                    if (t.isSecond) {
                        colorSpan(d, getColor(context, R.color.role_edit_item_second))
                    } else {
                        d
                    }
                }
                is UserValueType.Phone -> {
                    (it as Phone).securityPhone
                }
                else -> {
                    ""
                }
            }

        }

        return ""
    }

    @JvmOverloads
    fun getHintStr(context: Context? = null): String {
        // An explicit hint wins; otherwise editable items with a context get the edit prompt for
        // Content and the select prompt for every other type.
        return hint.ifEmpty {
            if (canEdit && context != null) {
                val id = if (valueType == UserValueType.Content) {
                    R.string.role_user_edit_item_hint
                } else {
                    R.string.role_user_select_item_hint
                }
                context.getString(id, title)
            } else {
                ""
            }
        }
    }

    val image: String
        get() {
            // Yields the value only when it is a String, else an empty string.
            return if (value is String) {
                value as String
            } else {
                ""
            }
        }
}
