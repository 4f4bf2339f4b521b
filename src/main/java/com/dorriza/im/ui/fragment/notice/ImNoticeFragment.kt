package com.dorriza.im.ui.fragment.notice

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.startWithNavigator
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.im.R
import com.dorriza.im.model.Notice
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
open class ImNoticeFragment: Hilt_ImNoticeFragment<Notice>() {

    val viewModel by viewModels<NoticeModel>()

    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<Notice>> {
        // Only the page number is passed on; pageSize is ignored, so the repository decides how
        // many notices a page holds.
        return viewModel.loadNotices(page)
    }

    override fun getItemViewType(p: Int, item: Notice): Int {
        return R.layout.im_view_item_notice
    }

    override fun bindItem(binding: ViewDataBinding?, data: Notice, position: Int) {
        super.bindItem(binding, data, position)
        // A throttled click, so rapid repeated taps on one row open the target only once.
        binding?.root?.setThrottledClick { openTarget(data) }
    }

    open fun openTarget(data: Notice) {
        // A null or empty targetPath means the notice has nowhere to go, and tapping it does
        // nothing.
        val target = data.targetPath ?: ""
        if (target.isNotEmpty()) {
            startWithNavigator(
                navigator = this,
                target,
                data.targetType ?: ""
            )
        }
    }

}
