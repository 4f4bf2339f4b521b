package com.talberia.user.ui.dialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.newFragment
import com.dorriza.base.ktx.resString
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.api.Resource
import com.dorriza.ui.dialog.EditDialog
import com.dorriza.ui.model.BottomListItem
import com.talberia.user.R

@Route(path = "/project/report-dialog")
class ReportDialog : Hilt_ReportDialog() {

    /**
     * The order is significant: each reason's index becomes its targetType, and onItemClick relies
     * on "其他" staying at index 7.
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
     * One EditDialog is created on first use and reused afterwards; showReportEditor overwrites
     * its title and validator every time it opens.
     */
    val editDialog by lazy {
        newFragment(EditDialog::class, null).apply {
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
            toast("举报成功")
            close()
        }
    }

    override suspend fun loadData(): Resource<List<BottomListItem>> {
        // targetType carries the list index as a string, so inserting or reordering reasons
        // changes which item opens the editor.
        return Resource.success(reportReasons.mapIndexed { index, s -> BottomListItem(s, content = "", targetType = index.toString()) })
    }

    fun showReportEditor(reportItem: BottomListItem) {
        editDialog.apply {
            titleText = reportItem.name
            // Submitting the text reports success and closes the report dialog as well as the
            // editor.
            validator = {
                this@ReportDialog.toast("举报成功")
                this@ReportDialog.close()
                true
            }
            show(this@ReportDialog.childFragmentManager)
        }
    }
}
