/*
 * Backs the message lists with paged Flows from MessageRepo for like/collect, comment and mention
 * messages, and with a like toggle sent through CommentRepo. toggleLike triggers likeTrans, which
 * stores the row position in position and requests the inverted like state. The fragment observes
 * likeResult, uses position to update the row, and then resets position to -1.
 */
package com.dorriza.content.ui.fragment.message

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.api.repo.MessageRepo
import com.dorriza.content.model.ContentMessage
import kotlinx.coroutines.flow.Flow
import kotlin.math.abs

class CtMessageListModel(
        app: Application,
        private val msgRepo: MessageRepo,
        private val commentRepo: CommentRepo
) : UIViewModel(app) {

    fun loadMessagePage(page: Int): Flow<PageResult<ContentMessage>> {
        // This only delegates, so it returns the like/collect page, the same as loadMessages.
        return loadMessages(page)
    }

    fun loadMessages(page: Int): Flow<PageResult<ContentMessage>> {
        return msgRepo.getLikeCollectPage(page);
    }

    // Remembers the clicked position, then sends the inverted like state.
    private val likeTrans: SimpleTrans<Pair<Int, ContentMessage>, Resource<Any>> = SimpleTrans.live {
        position = it.first;
        // The message's targetId is liked or unliked: with isLike 1 this sends 0, and with isLike
        // 0 it sends 1.
        return@live commentRepo.likeOrNot(it.second.targetId, abs(it.second.isLike - 1))
    }

    val likeResult: LiveData<Resource<Any>>
        get() {
            // Every read calls reset and then returns the same likeTrans instance.
            likeTrans.reset()
            return likeTrans
        }

    fun toggleLike(index: Int, commentMessage: ContentMessage) {
        this.likeTrans.trigger(Pair(index, commentMessage))
    }

    /**
     * Starts at 0. likeTrans sets it on each toggle, and the fragment clears it to -1 after a
     * successful update.
     */
    var position = 0;
    fun loadReplies(page: Int) = msgRepo.getCommentPage(page)
    fun loadMentions(page: Int) = msgRepo.getAtPage(page)

}
