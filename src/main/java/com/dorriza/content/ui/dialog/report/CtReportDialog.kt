/*
 * Shows a bottom-anchored dialog that lists report reasons and submits the one the user taps.
 * Arguments go to ReportModel first, which sets the report target and triggers loading of the
 * types. The content view then observes that list to fill the adapter and cap the list height, and
 * observes the submit result to toast and close. Subclasses can swap the layout manager or adapter
 * and mark reasons that need a detail step, which routes a tap to onReportItemSelected instead of
 * submitting at once.
 */
package com.dorriza.content.ui.dialog.report


import com.dorriza.base.ktx.setAnimationStyle
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.resString
import com.dorriza.base.ktx.setLayoutRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.R
import com.dorriza.content.model.ReportType
import com.dorriza.ui.ktx.findDialogView

@Route(path = "/content/report-dialog")
open class CtReportDialog : BaseDialogFragment() {

    val viewModel by viewModels<ReportModel>()
    val contentList by findDialogView<RecyclerView>(R.id.content_list)
    val cancelView by findDialogView<View>(R.id.content_cancel)


    init {
        setLayoutRes(R.layout.content_bottom_list_dialog)
    }

    /**
     * Every row uses the same item layout. The click handler relies on showDetail, which is set on
     * each item before it reaches this adapter.
     */
    val adapter: RecycleAdapter<ReportType> =
        object : RecycleAdapter<ReportType>() {
            override fun getViewType(
                position: Int,
                item: ReportType?
            ): Int {
                return R.layout.content_view_item_report
            }

            override fun bindItem(
                binding: ViewDataBinding,
                item: ReportType?,
                position: Int
            ) {
                super.bindItem(binding, item, position)
                // Null items still get the default binding but no click handler.
                item ?: return
                val root = binding.root
                if (null != root) {
                    root.setThrottledClick {
                        // A detail reason goes to the subclass hook; any other reason is sent as a
                        // type id with no content or images.
                        if (item.showDetail) {
                            onReportItemSelected(item)
                        } else {
                            viewModel.submitReportType(item.id)
                        }
                    }
                }
            }
        }

    /**
     * The target must be loaded before the types, because the type request reads getTarget() to
     * choose which types to fetch.
     */
    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        viewModel.loadTarget(extra)
        viewModel.loadReportTypes()
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)

        setGravity(Gravity.BOTTOM)
        setAnimationStyle(R.style.bottomDialogAnimStyle)
        // The default returns the adapter field above; an override may return a different adapter,
        // which is then the one filled below.
        val (layoutManager, adapter) = createLayoutManagerAndAdapter()
        contentList?.layoutManager = layoutManager
        contentList?.adapter = adapter
        viewModel.getReportTypeList().observe(this) {
            // Each emission replaces the whole list rather than appending to it.
            adapter.items.clear()
            it?.forEach {
                it.showDetail = shouldShowDetail(it)
            }
            adapter.items.addAll(it ?: emptyList())
            adapter.notifyDataSetChanged()
            // Limit the list to the height of eight rows
            if (it?.isNotEmpty() == true) {
                // With 10 reasons the height is fixed at 55 × 8 = 440 dp, converted to pixels, so
                // the rest scroll; with 8 or fewer the layout's own height is kept.
                if ((it?.size ?: 0) > 8) {
                    contentList?.let {
                        val params = it.layoutParams
                        params.height = 55.intDpToPixels() * 8
                        it.layoutParams = params
                    }
                }
            }
        }
        cancelView?.setThrottledClick {
            dismiss()
        }

        // Only success is handled here: it shows a confirmation toast and closes the dialog.
        viewModel.getSubmitTrans().observeResource(this) {
            onSuccess { _ ->
                showToast(resString(R.string.content_report_success))
                dismiss()
            }
        }
    }


    open fun createLayoutManagerAndAdapter(): Pair<RecyclerView.LayoutManager, RecycleAdapter<ReportType>> {

        //LinearLayoutManager 是一种常见的 RecyclerView.LayoutManager
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        return Pair(layoutManager, adapter)
    }

    open fun onReportItemSelected(reportItem: ReportType) {}

    /**
     * By default no reason needs detail, so every tap submits directly.
     */
    open fun shouldShowDetail(reportItem: ReportType): Boolean = false


}
