/*
 * A routable push-setting screen that tints the status bar and changes the subscription list only
 * by clearing the first item's group name.
 */
package com.talberia.user.im.ui.fragment

import com.dorriza.base.ktx.colorOf
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.im.model.PushSubscribes
import com.talberia.user.im.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/message/push-setting-page")
class NotificationSettingFragment : Hilt_NotificationSettingFragment() {

    init {
        statusBar {
            background(colorOf(R.color.backgroundSub))
        }
    }

    /**
     * Builds a new list but mutates the elements in place, so [A, B] returns [A with groupName set
     * to an empty string, B], and empty input returns an empty list.
     */
    override fun prepareItems(subscribe: List<PushSubscribes>): List<PushSubscribes> {
        val items = arrayListOf<PushSubscribes>()

        subscribe.forEachIndexed { index, element ->
            if (index == 0){
                element.groupName = ""
            }
            items.add(element)
        }

        return items
    }

}
