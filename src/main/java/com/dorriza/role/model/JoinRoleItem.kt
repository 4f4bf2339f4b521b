/*
 * Holds one joinable role entry for a list, with its avatar, names, logo, type and a selection
 * flag that picks its background drawable.
 */
package com.dorriza.role.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.base.model.BaseModel
import com.dorriza.role.R

class JoinRoleItem : BaseModel() {
    var avatar: String? = null
    var nickname: String? = null
    var roleName: String? = null
    var roleLogo: String? = null
    var type: String? = null
    /**
     * Read by getBg, so a change here shows only when the background is fetched again.
     */
    var isSelect: Boolean = false

    /**
     * Throws a NullPointerException through the !! if the drawable lookup returns null.
     */
    fun getBg(context: Context): Drawable {
        return if (isSelect) {
            context.getDrawableCompat(R.drawable.role_join_select_bg)!!
        } else {
            context.getDrawableCompat(R.drawable.role_join_bg)!!
        }
    }


}
