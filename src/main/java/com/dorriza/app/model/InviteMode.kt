/*
 * Invite entry whose type records its place in a list; isEnd and getBg both read that type.
 */
package com.dorriza.app.model

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import com.dorriza.app.R
import com.dorriza.base.ktx.getColor as getColorCompat
import com.dorriza.base.ktx.getDrawable as getDrawableCompat

data class InviteMode(
    val name: String?,
    val icon: String? = null,
    val targetPath: String? = null,
    val targetId: String? = null,
    val targetType: String? = null
) {
        // 1 = first item, 2 = middle item, 3 = last item, 4 = single item
        var type = 2
            /**
             * Internal setter, so only code in this module can change the position.
             */
            internal set

        fun isEnd(): Boolean {
            // Last (3) and single (4) items both close the list.
            return type == 3 || type == 4
        }

       fun getBg(context: Context): Drawable? {
                // All four backgrounds are built on every call before type picks one, so type 1
                // returns the start drawable, while a type outside 1 to 4 returns null.
                val start = context.getDrawableCompat(R.drawable.app_invite_start_bg)
                val end = context.getDrawableCompat(R.drawable.app_invite_end_bg)
                val single = context.getDrawableCompat(R.drawable.app_invite_single_bg)
                val middle = ColorDrawable(context.getColorCompat(R.color.backgroundSub))
                return when (type) {
                    1 -> start
                    2 -> middle
                    3 -> end
                    4 -> single
                    else -> null
                }
            }
}
