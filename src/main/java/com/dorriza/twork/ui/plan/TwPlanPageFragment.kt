/*
 * Shows a paged list of plans whose filters live in TwPlanModel. Arguments set the collect flag
 * and title, and events from observeEvent overwrite the search filters and call completeRefresh.
 * Each page request reads whatever the model holds at that moment. Each row gets its own tag
 * adapter and a click that opens the plan page by id.
 */
package com.dorriza.twork.ui.plan

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.twork.R
import com.dorriza.twork.databinding.TwViewItemPlanBinding
import com.dorriza.twork.model.TwPlan
import com.dorriza.twork.model.TwTag
import com.dorriza.twork.openUniApp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
open class TwPlanPageFragment: Hilt_TwPlanPageFragment<TwPlan>() {

    /**
     * Event data arriving in initContent is written into this model before the list
     * refreshes.
     */
    val planModel by viewModels<TwPlanModel>()

    override fun onRequestData(p: Int, limit: Int): Flow<PageResult<TwPlan>> {
        return planModel.fetchPlanPage(p, limit)
    }

    override fun getItemViewType(position: Int, data: TwPlan): Int {
        return R.layout.tw_view_item_plan
    }

    companion object {


        /**
         * Position is ignored, so every tag, the last one included, gets the same 4 dp right gap.
         */
        fun applyRightSpacing(rect: Rect, position:Int) {
            rect.right = 4.intDpToPixels()
        }

    }

    override fun initTitle(): String? {
        return planModel.title
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so returning to this screen calls
        // completeRefresh again.
        completeRefresh()

    }

    override fun bindItem(binding: ViewDataBinding?, data: TwPlan, position: Int) {
        super.bindItem(binding, data, position)
        val plan = data

        // A binding of any other type makes this null, and every b?. step below then does nothing.
        val b = binding as? TwViewItemPlanBinding

        // A new adapter is built on each bind, so a recycled row never keeps the tags of the plan
        // it showed before.
        val tagAdapter = object : SimpleAdapter<TwTag>() {
            override fun getLayoutId(position: Int, viewType: Int): Int {
                return R.layout.tw_view_item_tag
            }
        }
        tagAdapter.setData(plan.tags)

        b?.tabsLayout?.setItemDecoration(::applyRightSpacing)
        b?.tabsLayout?.setAdapter(tagAdapter)

        b?.root?.setThrottledClick{

            openUniApp("/pages/tw/plan/plan-page?id=${plan.id}")
        }

    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        observeEvent {

            planModel.keyword = it.getString("keyword")
            planModel.jobNature = it.getString("jobNature")
            planModel.jobTypes = it.getStringArray("jobTypes")
            // A missing or null lat or lng stays null, so no point is sent.
            planModel.lat = it.get("lat") as? Double
            planModel.lng = it.get("lng") as? Double
            planModel.settleType = it.getString("settleType")
            planModel.sort = it.getString("sort","desc")
            planModel.sortBy = it.getString("sortBy")
            planModel.city = it.getString("city","")

            // This is called only after every field is written, so anything it requests sees the
            // whole new filter set at once.
            completeRefresh()

        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // Any type other than "collect", or no type at all, leaves collect false.
        planModel.collect = extra.getString("type") == "collect"
        // A missing or empty title leaves planModel.title as it was, so initTitle may return null.
        extra.getString("title")?.let { if(it.isNotEmpty()) planModel.title = it }

    }

}
