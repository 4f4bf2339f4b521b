/*
 * Shows one tab of orders as a paged list. It keeps its own BTwPageModel for filters and a
 * TworkModel shared with the parent fragment for job type and date range. Arguments set the first
 * status index and keyword. Later changes to the shared fields, and incoming events, update the
 * page model's filters and then call completeRefresh. Each row binds its tags, a tinted address
 * icon and click handlers that open pages by route. The stop and again buttons post a status
 * change, then either patch the row or remove it.
 */
package com.dorriza.twork.ui.btworkpage

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.getDrawable as getDrawableCompat
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.fragments.PageFragment
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.twork.R
import com.dorriza.twork.databinding.TwBViewItemOrderBinding
import com.dorriza.twork.model.TwOrder
import com.dorriza.twork.model.TwTag
import com.dorriza.twork.openUniApp
import com.dorriza.twork.ui.twork.TworkModel
import com.dorriza.ui.ktx.hideLoading
import com.dorriza.ui.ktx.showLoading
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
open class BTworkPageFragment : Hilt_BTworkPageFragment<TwOrder>() {
    // Shared with the parent fragment when there is one
    private val workModel by createViewModelLazy(
        TworkModel::class,
        { parentFragment?.viewModelStore ?: viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory }
    )
    private val pageModel by viewModels<BTwPageModel>()
    /**
     * Calls completeRefresh on every resume, so the list is fetched again each time this fragment
     * comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        completeRefresh()
    }

    override fun onRequestData(page: Int, size: Int): Flow<PageResult<TwOrder>> {
        return pageModel.fetchOrders(page, size)
    }

    /**
     * Every row uses the same order layout, whatever its position or data.
     */
    override fun getItemViewType(position: Int, data: TwOrder): Int {
        return R.layout.tw_b_view_item_order
    }

    override fun bindItem(binding: ViewDataBinding?, data: TwOrder, position: Int) {
        super.bindItem(binding, data, position)
        (binding as? TwBViewItemOrderBinding)?.apply {
            // A new tag adapter is built on each bind, so a recycled row does not keep the
            // previous order's tags.
            val tagsAdapter = object : SimpleAdapter<TwTag>() {

                override fun getLayoutId(position: Int, viewType: Int) = R.layout.tw_view_item_tag

            }
            tagsAdapter.setData(data.getTags())

            // Adds 4 dp of spacing to the right of each tag.
            tabsLayout.setItemDecoration { rect, _ ->
                rect.right = 4.intDpToPixels()
            }
            tabsLayout.adapter = tagsAdapter
            workerWaitText.setThrottledClick {
                openUniApp("/pages/btw/plan/plan-review-page?id=${data.id}")
            }
            orderCheckText.setThrottledClick {
                openUniApp("/pages/btw/order/order-settlement-page?id=${data.id}")
            }
            attendanceText.setThrottledClick {
                // Passes the order id and the plan's attendance group id through routeFromFragment
                // with two extra arguments.
                routeFromFragment("/pages/batd/check/check-list-page?id=${data.id}&groupId=${data.plan?.atdGroupId}", "inner_uni", "__UNI__50A8F21")
            }
            // Both stop and again run the same update; the target status comes from the order
            // itself through getNewStatus.
            stopText.setThrottledClick {
                performStatusUpdate(data, position)
            }
            againText.setThrottledClick {
                performStatusUpdate(data, position)
            }
            root.setThrottledClick {
                openUniApp("/pages/btw/order/order-page?id=${data.planId}")
            }
            //地址图标
            addressText.context.getDrawableCompat(R.drawable.ic_location_place)?.apply {
                setTint(data.getNormalColor(addressText.context))
            }.also {
                addressText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
            }

        }
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        workModel.jobTypeLabel.observeField(this) {
            // A job type change is applied only while this fragment is resumed. A change that
            // arrives in any other state is dropped for this page, and its name filter keeps the
            // old value.
            if (this.lifecycle.currentState == Lifecycle.State.RESUMED) {
                pageModel.name = it
                completeRefresh()
            }
        }
        // The date range applies in any lifecycle state; a null range clears both bounds.
        workModel.dateRange.observeField(this) {
            pageModel.startDate = it?.first
            pageModel.endDate = it?.second
            completeRefresh()
        }
        // The event's keyword replaces the current one; a bundle without "keyword" sets it to
        // null.
        observeEvent {
            pageModel.keyword = it.getString("keyword")
            completeRefresh()
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // A missing "index" gives 0, which statusCode turns into a null status filter.
        pageModel.status = extra.getInt("index")
        pageModel.keyword = extra.getString("keyword")
    }

    companion object {
        /**
         * Shows a loading indicator that onDone hides whether the update succeeds, fails or
         * throws. On success in the status 0 tab, the order changes in place and only its row is
         * redrawn. In any other tab, the row is removed and the list refreshed.
         */
        private fun BTworkPageFragment.performStatusUpdate(data: TwOrder, position: Int) {
            showLoading()
            pageModel.updateStatus(data.id, data.getNewStatus(), onDone = { hideLoading() }) {
                if (pageModel.status == 0) {
                    data.updateStatus()
                    updateItem(position)
                } else {
                    removeItem(position)
                    completeRefresh()
                }
            }
        }
    }

}
