/*
 * Binds user rows for every list except @-mention. Each row gets a circular follow style, a
 * follow-loading flag and a remark chosen by the row's scene.
 */
package com.dorriza.content.ui.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ktx.getResString
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentViewItemUserBinding
import com.dorriza.content.model.Circular
import com.dorriza.content.model.UserItemVO
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.ui.fragment.page.PageItem

open class CtUserItem : PageItem<UserItemVO>() {

    /**
     * Mirrors the state of the most recently bound row; each row binds its own flag.
     */
    val selected = ObservableBoolean(false)

    override fun getLayoutRes(position: Int) = R.layout.content_view_item_user

    override fun bindClickListeners(view: ViewDataBinding?, position: Int, data: UserItemVO?) {
        data ?: return
        super.bindClickListeners(view, position, data)
        (view as ContentViewItemUserBinding).apply {
            setFollowStyle(Circular)
            // A new flag is made for each row, so rows do not share one loading state.
            val rowSelected = ObservableBoolean(false)
            setFollowLoading(rowSelected)

            // In fans and follow lists, the flag is set on rows that are not the logged-in user.
            if (data.userListScene == UserListType.fans || data.userListScene == UserListType.follow) {
                rowSelected.set(!data.isSelf)
            } else {
                // In other lists, only the row whose id equals selfId is flagged; for example,
                // selfId 7 and id 7 gives true.
                rowSelected.set(data.selfId == data.id)
            }
            selected.set(rowSelected.get())
        }


        val remake = when (data.userListScene) {
            UserListType.search, UserListType.fans, UserListType.follow -> {
                data.intro
            }
            UserListType.message -> {
                // Message rows also show createTime and use a fixed subtitle string as their
                // remark. Scenes not listed get a null remark.
                view.setPublishTime(data.createTime)
                fragment.getResString(R.string.content_follow_list_subTitle)
            }
            else -> null
        }

        view.setRemark(remake)
    }

    /**
     * A null row is accepted here, because null != atUser.
     */
    override fun accepts(vo: UserItemVO?) = vo?.userListScene != UserListType.atUser
}
