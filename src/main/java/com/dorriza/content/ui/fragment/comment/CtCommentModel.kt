/*
 * Holds the state for the comment list: which comment to load for, the location that picks replies
 * or comments, and the row position waiting on a like result. Detail and like requests go through
 * two SimpleTrans sources. trigger passes a key, the matching repo call runs, and its Resource
 * reaches whoever observes that LiveData. The getters call reset before returning a source.
 */
package com.dorriza.content.ui.fragment.comment

import android.app.Application
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.model.Comment
import kotlinx.coroutines.flow.Flow

class CtCommentModel (app: Application, val repo: CommentRepo): UIViewModel(app) {
    /**
     * 0 means no comment is selected. The fragment only replaces it with a nonzero id.
     */
    var commentId: Long = 0
    var comment: Comment? = null
    var commentLocation: String = "reply"

    /**
     * -1 means no like request is pending for any row.
     */
    var scrollPosition: Int = -1
    var observableState = ObservableInt(0)
    private var commentDetail = SimpleTrans.live<Long, Resource<Comment>> {
        repo.getComment(it)
    }
    private val likeOrNot = SimpleTrans.live<Pair<Long, Int>, Resource<Any>> {
        repo.likeOrNot(it.first, it.second)
    }

    val commentResult: LiveData<Resource<Comment>>
        get() {
            // Started on each access; it still holds an earlier comment's result, which
            // PageFragment.load skips for a row's new observer.
            commentDetail.reset()

            return commentDetail
        }
    fun loadComments(page: Int) = repo.getComments(commentId, page)

    fun getLikeResult(): LiveData<Resource<Any>> {
        likeOrNot.reset()
        return likeOrNot
    }

    /**
     * Only the exact string "reply" selects replies. Any other value, including an unknown one,
     * loads comments.
     */
    fun loadPageByLocation(page: Int) = if (commentLocation == "reply") loadReplies(page) else loadComments(page)



    fun loadReplies(page: Int)= repo.getReplies(commentId, page)


    fun postLike(isLike: Int, id: Long = commentId) {
        // toggle the current like state
        likeOrNot.trigger(Pair(id, Math.abs(isLike - 1)))
    }

    /**
     * Falls back to this list's own commentId when no row id is given.
     */
    fun loadCommentDetail(id: Long = commentId) {
        commentDetail.trigger(id)
    }
}
