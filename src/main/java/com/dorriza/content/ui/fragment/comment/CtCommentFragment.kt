/*
 * Shows one comment's detail in an app bar cell above a page listing its replies, and keeps that
 * detail current. The comment id arrives through onReceiveArguments, which stores it in the view
 * model and starts a detail load. createAppBarCell and createPage read the id from the view model
 * at the moment they run. Each successful load is posted to the host activity and to the cell as a
 * "comment" bundle, and an event carrying "update" set to true reloads the detail.
 */
package com.dorriza.content.ui.fragment.comment


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.loadCellInFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.postEventToActivity
import com.dorriza.base.ktx.postEventToCell
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.content.model.enumType.CommentLocation
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.fragment.baseAppBar.BaseAppBarFragment

@Route(path = "/content/comment-page")
open class CtCommentFragment : BaseAppBarFragment() {

    private val viewModel by viewModels<CtCommentModel>()

    /**
     * Kept so that loaded details can be pushed to the cell later; it stays null if loading the
     * cell yields null.
     */
    private var cell: AppBarCell? = null

    open override fun createAppBarCell(): AppBarCell? {
         return (loadCellInFragment<AppBarCell>("/content/comment-detail-cell"){
            withLong("id", viewModel.commentId)
        }).also{
            cell = it
        }
    }

    override fun createPage(position: Int): Fragment {
        // The reply list is chosen by putting the comment id and CommentLocation.reply into the
        // route's query.
        return createFragmentFromRoute("/content/comment-list-page?id=${viewModel.commentId}&commentLocation=${CommentLocation.reply.name}").apply {
            if (this is BaseFragment) {

            }
        }
    }

    override fun initContent(parent: ViewGroup, state: Bundle?) {
        super.initContent(parent, state)

        viewModel.commentResult.observeResource(this){
            onSuccess {
                activity?.postEventToActivity(bundle = bundleOf("comment" to it))
                cell?.postEventToCell(bundle = bundleOf("comment" to it))
            }
        }

        // Only a true "update" flag triggers a reload; a missing or false flag is ignored.
        observeEvent { bundle->
            bundle.getBoolean("update", false).takeIf { it }?.apply {
                viewModel.loadCommentDetail()
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Zero means no id was given, and an id equal to the current one is not stored again, but
        // the detail is reloaded in every case.
        extra.getLong("id", 0).takeIf {
            it != 0L && it != viewModel.commentId
        }?.apply {
            viewModel.commentId = this
        }

        viewModel.loadCommentDetail()
    }
}
