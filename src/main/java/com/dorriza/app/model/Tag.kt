/*
 * Models a tag chip that can also be an add or delete action button; isAction, isEdit and isSelect
 * choose its label, background and text colour.
 */
package com.dorriza.app.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorriza.app.R
import com.dorriza.base.ktx.getColor as getColorCompat
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.BaseModel

/**
 * 标签格式
 */
class Tag(
    /**名称*/
    val name: String? = null
) :BaseModel(){

    /**业务*/
    var business:String?  = null
    /**排序*/
    var sort = 0
    /**上级*/
    var parentId = 0L
    /**标签分组*/
    var tagList:MutableList<Tag>? = null

    internal var isSearch = false

    /**是否是操作按钮*/
    var isAction:Boolean = false
    /**编辑*/
    var isEdit:Boolean = false
    /**选择*/
    var isSelect:Boolean = false

    /**
     * Delete shows only on ordinary tags while editing, never on the action button.
     */
    val isShowDelete:Boolean
        get() = isEdit&&!isAction

    /**
     * Ordinary tags show their name; the action button reads as delete-group in edit mode and add
     * otherwise.
     */
    fun getRealName(context: Context):String?{
        return if (!isAction){
            name
        }else{
            if (isEdit){
                context.getString2(R.string.app_tag_delete_group)
            }else{
                context.getString2(R.string.app_tag_add)
            }
        }
    }

    /**
     * isAction is checked before isSelect, so a selected action tag still gets the action
     * background.
     */
    fun getTagBg(context: Context):Drawable?{
        return when {
            isAction -> {
                context.getDrawableCompat(R.drawable.app_tag_action_bg)
            }
            isSelect -> {
                context.getDrawableCompat(R.drawable.app_tag_select_bg)
            }
            else -> {
                context.getDrawableCompat(R.drawable.app_tag_bg)
            }
        }
    }

    /**
     * Selected ordinary tags use white text and others primaryText; action tags use colorPrimary.
     */
    fun getTextColor(context: Context):Int{
        return if (!isAction){
            context.getColorCompat(if (isSelect) R.color.white else R.color.primaryText)
        }else{
            context.getColorCompat(R.color.colorPrimary)
        }
    }

}
