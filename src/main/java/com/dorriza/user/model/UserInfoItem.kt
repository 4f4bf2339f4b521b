/*
 * Holds one row of the user profile form and turns its value into display text, a hint and a
 * title. valueType is derived from value once, when the item is built, by UserValueType.getType.
 * Assigning value later keeps the old type unless valueType is set too.
 */
package com.dorriza.user.model

import android.content.Context
import android.graphics.Color
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.formatDateWithDefaults
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.user.R
import java.util.Date

class UserInfoItem(
    var title: String,
    var key: String,
    var value: Any? = null,
    var hint:String = "",
    var canEdit:Boolean = true,
    var necessary:Boolean = false,
    var valueType:UserValueType = UserValueType.getType(value),
    var isGroup:Boolean = false,
    var ignore:Boolean = false,
    var single:Boolean = false,
){

    fun getImage():String{
        // Only an image item's value is a picture; a text (a nickname) is no image to load.
        return if (valueType.isImage()) value as? String ?: "" else ""
    }

    /**
     * Returns "" when value is null, and also for types with no branch here, such as Address and
     * Other.
     */
    fun getContent(context: Context? = null):String{
        return value?.let {
            var _value = ""
            valueType.apply {
                when(this){
                    is UserValueType.Image ->{
                        _value = value.toString()
                    }
                    is UserValueType.Content->{
                        _value = value.toString()
                    }
                    is UserValueType.Int ->{
                        //获取内容，资源数组优先
                        val content = if (arrayId != null && context != null) {
                            //尝试获取
                            context.getStringArray2(arrayId) ?: content
                        } else{
                            content
                        }
                        // The value is used as an index into the array, so with the user_sex array
                        // a value of 1 picks its second entry.
                        _value = content[it.toString().toInt()]
                    }
                    is UserValueType.Date ->{
                        _value = (it as Date).formatDateWithDefaults(format)
                    }
                    is UserValueType.Phone ->{
                        _value = (it as Phone).securityPhone
                    }
                    else -> {
                    }
                }
            }
            _value
        }?:""
    }

    /**
     * An empty hint is replaced by a string resource formatted with the title. Content gets the
     * edit text and every other type gets the select text. With no context the result is "".
     */
    fun getHintStr(context: Context? = null):String{
        return if (hint.isEmpty()){
            context?.getString(
                if (valueType == UserValueType.Content) {
                    R.string.user_edit_item_hint
                } else {
                    R.string.user_select_item_hint
                },
                title) ?: ""
        }else{
            hint
        }
    }

    var isEnd = false


    var showNecessary = true

    fun getTitleStr() :CharSequence {
        // The star shows only when both necessary and showNecessary are true. It sits at index
        // title.length, which is passed to colorText together with red.
        return if (necessary && showNecessary) {
            (title + "*").colorText(Color.parseColor("#FF0000"),title.length)
        } else{
            title
        }
    }

}
