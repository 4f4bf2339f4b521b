/*
 * Shows the session model's service list as a one-row grid in the im_message_list RecyclerView,
 * and tapping a service routes from this cell to that service's target. onCreateContent attaches
 * the adapter and observes serviceList. Each non-empty emission swaps in a new layout manager and
 * replaces the adapter's items. onResume asks the model to refresh, so the list is requested again
 * every time the cell resumes.
 */
package com.dorriza.im.ui.cell

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.im.R
import com.dorriza.im.databinding.ImViewSessionHeaderBinding
import com.dorriza.im.model.Server
import com.dorriza.im.ui.fragment.session.SessionModel
import com.dorriza.ui.ktx.findCellView

/**
 *  IM 服务
 */
open class ImServiceCell : Hilt_ImServiceCell() {

    init {
        dataBindingDelegate<ImViewSessionHeaderBinding>(R.layout.im_view_session_header)
    }

    val sessionModel by viewModels<SessionModel>()

    val rowAdapter by lazy {
        // The cell's rowLayoutId is copied into a local when rowAdapter is first used, so every
        // row gets that one value.
        val rowLayoutId = rowLayoutId
        object : RecycleAdapter<Server>() {

            override fun getViewType(position: Int, item: Server?) = rowLayoutId

            override fun bindItem(binding: ViewDataBinding, item: Server?, position: Int) {
                super.bindItem(binding, item, position)

                // Only non-null items get a click handler; it passes the item's targetPath,
                // jumpType and jumpId to routeFromFragment.
                if (item != null) binding.root?.setThrottledClick {
                    this@ImServiceCell.routeFromFragment(
                        item.targetPath,
                        item.jumpType,
                        item.jumpId
                    )
                }
            }
        }
    }

    val messageList by findCellView<RecyclerView>(R.id.im_message_list)

    override fun getAppBarHeight(): Int = 95.intDpToPixels()

    open val rowLayoutId: Int
        get() = R.layout.im_view_item_session_row


    /**
     * The default span count equals the number of services, so all of them fit in one row; for
     * example, 4 services give 4 columns.
     */
    open fun createLayoutManager(datas: List<Server>): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), datas.size)
    }

    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        // messageList is nullable; if the view is absent, no adapter or layout manager is ever
        // set.
        messageList?.apply {
            adapter = rowAdapter
        }

        sessionModel.serviceList.observe(this) {

            // A null or empty list keeps the previous rows, and it also avoids a span count of 0,
            // which GridLayoutManager rejects.
            if (it.isNullOrEmpty()) return@observe

            // The layout manager is rebuilt on each emission because its span count depends on the
            // list size.
            messageList?.layoutManager = createLayoutManager(it)

            // The old items are cleared before the new ones are added, so the list is replaced
            // rather than appended to; refresh runs only once the list is complete.
            rowAdapter.items.clear()
            rowAdapter.items.addAll(it)
            rowAdapter.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        sessionModel.refreshServices()
    }
}
