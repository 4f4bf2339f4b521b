/*
 * Presents a bottom list of fixed report reasons and files a report for the one the user picks.
 * Each reason's list index becomes its targetType and later its numeric reason id. Choosing the
 * last reason first opens a reused text editor and reports only when its text is submitted, while
 * the others report at once with empty content. The report result is observed, and success shows a
 * toast and dismisses the dialog.
 */
package com.talberia.user.ui.dialog

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.api.repo.ReportRepo
import com.dorriza.content.model.from.ReportFrom
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.resString
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.api.Resource
import com.dorriza.ui.dialog.EditDialog
import com.dorriza.ui.model.BottomListItem
import com.talberia.user.R
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/project/report-dialog")
@AndroidEntryPoint
class ReportDialog : Hilt_ReportDialog() {

    /**
     * Order matters: a reason's index is sent as its reason id, and index 7 opens the editor.
     */
    val reportReasons = listOf(
        "违法、诈骗",
        "色情低俗",
        "广告、假货",
        "虚假不实",
        "冒充他人",
        "谩骂攻击",
        "青少年不宜",
        "其他"
    )

    /**
     * Created once on first use and then reused, so each opening overwrites its title and
     * validator.
     */
    val editDialog by lazy {
        createDialog(EditDialog::class, null).apply {
            hint = this@ReportDialog.resString(R.string.report_hint)
            minLines = 5
            maxCount = 300
        }
    }

    override fun onItemClick(item: BottomListItem) {
        super.onItemClick(item)
        // "其他" (index 7) asks for a written description
        if (item.targetType == "7") {
            showReportEditor(item)
        } else {
            report(item, "")
        }
    }

    override suspend fun loadData(): Resource<List<BottomListItem>> {
        return Resource.success(reportReasons.mapIndexed { index, s -> BottomListItem(s, business = "", targetType = index.toString()) })
    }

    fun showReportEditor(reportItem: BottomListItem) {
        editDialog.apply {
            title = reportItem.name
            // Submitting the text sends the report with it and closes the editor.
            validator = {
                this@ReportDialog.report(reportItem, it)
                true
            }
            showDialog(this@ReportDialog.childFragmentManager)
        }
    }

    /**
     * Sends the report on the target the opener names ("reportType", "reportTargetId"); success
     * is told and closes the dialog.
     */
    fun report(reportItem: BottomListItem, content: String) {
        // Without arguments, the target id falls back to 0 and the target type to an empty string.
        val args = arguments ?: Bundle()
        ReportRepo(requireContext()).report(
            ReportFrom(
                reportTypeId = reportItem.targetType?.toLongOrNull() ?: 0L,
                targetId = args.getLong("reportTargetId"),
                targetType = args.getString("reportType") ?: "",
                content = content
            )
        ).observe(this) {
            // Statuses other than SUCCESS and ERROR are ignored, so the dialog stays open while
            // the request is pending.
            if (it.status == SUCCESS) {
                toast("举报成功")
                dismiss()
            } else if (it.status == ERROR) {
                toast(it.message)
            }
        }
    }
}
