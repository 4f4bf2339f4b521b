/*
 * Renders user rows only in the @-mention list, using its own layout.
 */
package com.dorriza.content.ui.item

import com.dorriza.content.R
import com.dorriza.content.model.UserItemVO
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.ui.fragment.page.PageItem

open class CtAtUserItem : PageItem<UserItemVO>() {

    override fun getLayoutRes(position: Int) = R.layout.content_view_item_at_user

    override fun accepts(vo: UserItemVO?): Boolean {
        // This is the exact complement of CtUserItem.accepts, so every user row matches exactly
        // one of the two.
        return vo?.userListScene == UserListType.atUser
    }

}
