/*
 * Holds one role entry for a list: avatar, name, unread count and IDs, plus a mutable selection
 * flag that drives the badge and background.
 */
package com.dorriza.role.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.role.R

data class RoleItem(
    val avatar: String?,
    val name: String?,
    val unReadCount: Int,
    val roleId:Long,
    val sysUserId: Long
) {



    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false

    val unReadCountStr:String
        get() {
            return unReadCount.toString()
        }

    /**
     * Returns true to hide the badge when the item is selected or has 0 unread messages.
     */
    fun goneCount(): Boolean {
        return isSelect || unReadCount == 0
    }



    /**
     * The !! throws if the drawable lookup returns null.
     */
    fun getBg(context: Context): Drawable {
        return  if (isSelect){
            context.getDrawableCompat(R.drawable.role_select_bg)!!
        }else{
            context.getDrawableCompat(R.drawable.transparent)!!
        }
    }
}
