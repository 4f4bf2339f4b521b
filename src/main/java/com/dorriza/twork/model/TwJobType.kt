/*
 * Holds a job type's name and code with a mutable selection flag, from which it picks its
 * background and text color. Because isSelect is a constructor property of a data class, toggling
 * it changes equals and hashCode.
 */
package com.dorriza.twork.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorriza.base.ktx.getColor as getCompatColor
import com.dorriza.base.ktx.getDrawable as getCompatDrawable
import com.dorriza.base.model.BaseModel
import com.dorriza.twork.R

/**
 * 端点 工作类型
 */
data class TwJobType(
    val name: String?,
    val type: String?,
    var isSelect: Boolean = false
) : BaseModel() {

    /**
     * Selected items get the select drawable, and unselected ones get the unselect drawable.
     */
    fun getBg(context: Context):Drawable?{
        return context.getCompatDrawable(if(isSelect) R.drawable.tw_job_type_select else R.drawable.tw_job_type_unselect)
    }

    /**
     * Selected text uses colorPrimary, and unselected text uses primaryText.
     */
    fun getColor(context:Context):Int{
        return context.getCompatColor(if(isSelect)  R.color.colorPrimary else R.color.primaryText)
    }

}
