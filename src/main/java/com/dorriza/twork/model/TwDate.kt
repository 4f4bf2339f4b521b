/*
 * Holds a named date with a selection state, and derives its item background, text background and
 * text color from that state.
 */
package com.dorriza.twork.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import com.dorriza.base.ktx.getColor as getCompatColor
import com.dorriza.base.ktx.getDrawable as getCompatDrawable
import com.dorriza.twork.R
import java.util.Date

data class TwDate(val name:String="",val date:Date?=null,val isSelect:Int=0){
    /**
     * Only isSelect 2 gets the sub-select color; 0, 1 or any other value gets backgroundSub.
     */
    fun getBg(context: Context): Drawable {
        return ColorDrawable(context.getCompatColor(if(isSelect==2)R.color.tw_date_sub_select else R.color.backgroundSub))
    }

    /**
     * Only isSelect 1 gets the rounded item drawable; every other state returns null.
     */
    fun getTextBg(context: Context): Drawable? {
        return if(isSelect==1) context.getCompatDrawable(R.drawable.tw_order_date_item_bg) else null
    }

    /**
     * isSelect 1 gives white text; any other value gives primaryText.
     */
    fun getTextColor(context: Context): Int {
        return context.getCompatColor(if(isSelect==1) R.color.white else R.color.primaryText)
    }
}
