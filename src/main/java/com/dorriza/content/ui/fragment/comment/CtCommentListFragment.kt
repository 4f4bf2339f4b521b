/*
 * A paged list fragment that shows either replies or top-level comments, chosen by the view
 * model's commentLocation, and reacts to taps on each row. Arguments set the comment id and
 * location, and onResume calls loadDataOnce. onCreateContentView wires a like-result observer and
 * an activity event listener. A like tap stores the row position in the model and posts the
 * toggle; on success only that row is reloaded and the position goes back to -1. Edit and reply
 * events either prepend the new comment or raise the reply count of the comment that was replied
 * to.
 */
package com.dorriza.content.ui.fragment.comment


import com.dorriza.base.ktx.loadSingleData
import com.dorriza.base.ktx.show
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.getDialog
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.content.R
import com.dorriza.content.model.Comment
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.content.model.enumType.ReportComment
import com.dorriza.content.model.from.EditCommentFrom
import com.dorriza.content.ui.item.CtCommentItem
import com.dorriza.ui.fragment.page.PageItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Route(path = "/content/comment-list-page")
@AndroidEntryPoint
class CtCommentListFragment : Hilt_CtCommentListFragment<Comment>() {
    private val modelLazy = viewModels<CtCommentModel>()

    /**
     * The source is picked from commentLocation each time a page is requested; pageSize is not
     * passed on.
     */
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<Comment>> = model.loadPageByLocation(page)


    /**
     * Called to refresh a single row: it triggers a detail fetch for the row's id and returns the
     * shared commentResult LiveData, so every row reload reads from the same source.
     */
    override fun getResultLiveData(page: Int, data: Comment): LiveData<Resource<Comment>> {
        // The detail load starts before the LiveData is returned.
        return data.let {
            model.loadCommentDetail(it.id)
            model.commentResult
        }
    }

    override val itemClasses: List<KClass<out PageItem<Comment>>>
        get() = listOf(CtCommentItem::class)

    val model: CtCommentModel
        get() {
            return modelLazy.value
        }

    override fun onResume() {
        super.onResume()
        loadDataOnce()
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        model.getLikeResult().observeResource(this) {
            onSuccess {
                // refresh the item whose like state was changed
                if (model.scrollPosition != -1) {
                    loadSingleData(model.scrollPosition)
                    model.scrollPosition = -1
                }
            }
        }
        updateComment()


    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing id reads as 0, which the next check treats as no comment.
        val id = extra.getLong("id", 0)
        // The check passes only for a nonzero id that differs from commentId; it sets
        // commentId and refreshes the list.
        if (id != 0L && id != model.commentId) {
            model.commentId = id
            completeRefresh()
        }
        // Any value other than "reply" makes loadPageByLocation load comments instead of replies.
        model.commentLocation = extra.getString("commentLocation", "reply")



    }

    fun insertComment(comment: Comment) {
        // The new comment goes in at index 0; the rows after it are rebound too, so their clicks
        // carry their new positions.
        val a = getTypedAdapter() as RecycleAdapter<Comment>
        a.items.add(0, comment)
        a.notifyItemInserted(0)
        // With 5 items after the insert, rows 1 to 4 are rebound (count 4). If the list was empty
        // before, the count is 0 and nothing else is rebound.
        a.notifyItemRangeChanged(1, a.items.size - 1)
    }


    override fun onItemClick(view: View, id: Int, position: Int, data: Comment?) {
        // Taps on rows without data are dropped before the base handler runs.
        data ?: return
        super.onItemClick(view, id, position, data)


        when (id) {
            R.id.content_comment -> {
                // In reply mode the edit dialog gets the tapped comment's id and its author's name
                // as the reply target. Otherwise a reply dialog opens for that comment's id.
                if (model.commentLocation == CommentLocation.reply.name) {
                    getDialog("/content/edit-comment-dialog") {
                        putSerializable("commentEditFrom", EditCommentFrom(data.id, CommentLocation.reply).apply {
                            this.targetName = data.user.name
                        })
                    }?.show(childFragmentManager)

                } else {
                    getDialog("/content/reply-dialog?id=${data.id}")?.show(childFragmentManager)
                }
            }

            R.id.content_like -> {
                // Stored so the like observer knows which row to reload.
                model.scrollPosition = position
                model.postLike(data.isLike, data.id)
            }
            R.id.content_report -> {
                // ReportComment is a single shared object. Its targetId is set before it is handed
                // to the dialog, so the dialog sees this comment's id.
                ReportComment.targetId = data.id
                getDialog("/content/report-dialog") {
                    putParcelable("reportTarget", ReportComment)
                }?.show(childFragmentManager)
            }
        }
    }

    fun updateComment() {
        // Listens for events posted through the host activity. Both flags can be set in one event,
        // and each is handled on its own.
        observeEvent(activity) {
            if (it.getBoolean("updateComment")) {
                // update list
                (it.getSerializable("editComment") as? Comment)?.let { it1 ->
                    insertComment(it1)
                }
            }

            if (it.getBoolean("updateReply")) {
                // update list
                val comment = it.getSerializable("editComment") as? Comment
                // Inside CtCommentFragment this list holds replies, so the new reply is prepended.
                // Anywhere else the list holds comments, and only the parent's reply count
                // changes.
                if (parentFragment is CtCommentFragment) {
                    comment?.let { it1 -> insertComment(it1) }
                } else {

                    // find the comment that was replied to and bump its reply count
                    val commentAdapter = getTypedAdapter() as RecycleAdapter<Comment>
                    var commentPosition: Comment? = null
                    var position = 0
                    // The loop does not stop early, so with duplicate ids the last match wins.
                    // With no match, position stays 0.
                    for ((i, c) in commentAdapter.items.withIndex()) {
                        if (c.id == comment?.replyId) {
                            commentPosition = c
                            position = i
                        }
                    }
                    commentPosition?.let {
                        it.replyCount +=1
                    }
                    // When no row matches, row 0 is rebound with nothing changed.
                    commentAdapter.notifyItemChanged(position)
                }
            }
        }
    }
}
