/*
 * Shows one status tab of order workers as a paged list, with the paging delegated to its own
 * TwPageModel. Filters reach that model from four places: fragment arguments, posted events, and
 * the job-type label and date range fields of a TworkModel that can be shared with the parent.
 * Each filter change is copied into the page model and then followed by completeRefresh. bindItem
 * fills each order row with its tag chips, tinted icons and a click that opens the order record
 * page.
 */
package com.dorriza.twork.ui.tworkpage

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.twork.R
import com.dorriza.twork.databinding.TwViewItemOrderBinding
import com.dorriza.twork.model.TwOrderWorker
import com.dorriza.twork.model.TwTag
import com.dorriza.twork.openUniApp
import com.dorriza.twork.ui.twork.TworkModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
open class TworkPageFragment : Hilt_TworkPageFragment<TwOrderWorker>() {

    /**
     * The page model reads its filter fields at this moment, so the filters that are set when the
     * refresh starts are the ones that reach the request.
     */
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<TwOrderWorker>> {
        return pageModel.fetchPage(page,pageSize)
    }

    /**
     * Every row uses the order layout, which is why bindItem can cast the binding to
     * TwViewItemOrderBinding.
     */
    override fun getItemViewType(position: Int, data: TwOrderWorker?): Int {
        return R.layout.tw_view_item_order
    }




    // Shared with the parent fragment when there is one
    val parentModel by viewModels<TworkModel>(
        { parentFragment ?: this },
    )

    /**
     * Scoped to this fragment, so each tab keeps its own status and filters.
     */
    val pageModel by viewModels<TwPageModel>()

    override fun bindItem(
        binding: ViewDataBinding?,
        data: TwOrderWorker,
        position: Int
    ) {
        super.bindItem(binding, data, position)

        // With a different binding type, the row views are left untouched, but the tag adapter
        // below is still built.
        val itemBinding = binding as? TwViewItemOrderBinding
        val item_layout = R.layout.tw_view_item_tag

        // A new tag adapter is created on each bind and filled with the tags of this item.
        val tagAdapter = object : SimpleAdapter<TwTag>(){
            override fun getLayoutId(position: Int, viewType: Int): Int {
                return item_layout
            }
        }

        tagAdapter.setData(data.getTags())

        if(itemBinding != null){


            itemBinding.apply {

                itemBinding.tabsLayout.setItemDecoration(::applyItemSpacing)

                tabsLayout.setAdapter(tagAdapter)

                root.setThrottledClick {
                    // The item id is passed as the query parameter of the order record page.
                    this@TworkPageFragment.openUniApp("/pages/tw/order/order-record-page?id=${data.id}")
                }

                // If the fragment is detached, context is null and no place icon is set; the role
                // icon below uses the view's context instead.
                val placeDrawable = context?.let { ctx -> getDrawable(ctx, R.drawable.ic_location_place) }
                placeDrawable?.setTint(data.getNormalColor(addressText.context))
                addressText.setCompoundDrawablesWithIntrinsicBounds(placeDrawable, null, null, null)

                val roleDrawable = getDrawable(addressText.context, R.drawable.tw_ic_company)
                roleDrawable?.setTint(data.getNormalColor(addressText.context))
                roleText.setCompoundDrawablesWithIntrinsicBounds(roleDrawable, null, null, null)

            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Reads the label again on resume, because the observer skips changes while this page is
        // not resumed, such as changes made while another tab was showing.
        pageModel.setSearchText(parentModel.jobTypeLabel.get())
        completeRefresh()
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        observeEvent { data->
            pageModel.setKeyword(data.getString("keyword"))
            completeRefresh()
        }

        // Only the visible page reacts to search text changes
        parentModel.jobTypeLabel.observeField(this){
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                pageModel.setSearchText(it)
                completeRefresh()
            }
        }

        parentModel.dateRange.observeField(this){
            pageModel.setStartDate(it?.first)
            pageModel.setEndDate(it?.second)
            completeRefresh()
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)

        // getInt returns 0 when "index" is missing, and the page model sends no status for 0.
        pageModel.setStatus(extra.getInt("index"))
        pageModel.setKeyword(extra.getString("keyword"))
    }

    companion object{
        /**
         * index is not used, so every tag gets the same 4dp right margin.
         */
        fun applyItemSpacing(outRect: Rect, index: Int) {
            outRect.right = 4.intDpToPixels()
        }
    }

}
