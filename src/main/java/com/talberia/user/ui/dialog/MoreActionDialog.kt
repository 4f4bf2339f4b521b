/*
 * The sheet's arguments are read first, and the ownership flag they set decides what the second
 * row holds, so that flag has to be set before the lists are asked for. Picking an action runs the
 * share (for share operations only), then sends the event, then closes the sheet, in that order.
 * Every choice, a share included, reaches the opener as an event.
 */
package com.talberia.user.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.share.QQ
import com.dorriza.base.model.share.SharePlatform
import com.dorriza.base.model.share.ShareText
import com.dorriza.base.model.share.Wechat
import com.dorriza.base.model.share.WechatCircle
import com.dorriza.base.power.share.ShareApi
import com.dorriza.content.model.Content
import com.dorriza.ui.dialog.action.ActionDialog
import com.dorriza.ui.model.MoreAction
import com.dorriza.ui.model.Operation
import com.dorriza.ui.model.ShareOperation
import com.talberia.user.R

/**
 * The "more" sheet that [com.dorriza.ui.dialog.action.ActionHandler] opens: the share platforms in the
 * first row, and "delete" in the second when the target is the signed-in user's own ("theUserId").
 * The chosen operation goes back to the opener as its "ACTION_TARGET" event, with the location; a
 * chosen platform shares the target post through the app's share handlers (the openers handle only
 * "delete").
 */
@Route(path = "/project/action_dialog")
class MoreActionDialog : ActionDialog() {

    /**
     * Sent back unchanged with every event; it is empty when the opener passed no "location".
     */
    private var location = ""
    private var own = false

    override fun onReadArguments(args: Bundle) {
        super.onReadArguments(args)
        location = args.getString("location", "")
        // A stored id of 0 means nobody is signed in. The check against 0 stops an absent
        // "theUserId" from matching: that argument also reads as 0, so 0 == 0 would otherwise mark
        // any target as the user's own.
        val selfId = requireContext().getSharedPreferences("user", Context.MODE_PRIVATE).getLong("userId", 0)
        own = selfId != 0L && args.getLong("theUserId") == selfId
    }

    /**
     * Type 1 is the share row, and each entry is labelled with the platform's name and has an
     * empty first argument. Any other type gets the second row, which holds "delete" only for the
     * user's own target and is empty otherwise.
     */
    override fun getActionListData(type: Int): LiveData<List<MoreAction>> = MutableLiveData(
        if (type == 1) listOf(Wechat, WechatCircle, QQ).map { MoreAction("", it.name, ShareOperation(it)) }
        else if (own) listOf(MoreAction("", getString(R.string.content_delete), Operation("delete")))
        else emptyList()
    )

    override fun onActionSelected(operation: Operation, targetId: Long, target: BaseModel?) {
        // The platform is looked up again by its code. A target that is not a Content becomes
        // null, and then share does nothing, but the event is still sent.
        if (operation is ShareOperation) share(SharePlatform.find(operation.sharePlatform.code), target as? Content)
        sendEvent("ACTION_TARGET", bundleOf("location" to location, "operation" to operation))
        dismiss()
    }

    /** Shares the post's title (its text when it has none) on [platform]. */
    private fun share(platform: SharePlatform, content: Content?) {
        // With no post there is nothing to share, and nothing else happens.
        content ?: return
        ShareApi().apply { setActivity(requireActivity()); setPlatform(platform) }
            .share(ShareText(content.title ?: content.content), null)
    }
}
