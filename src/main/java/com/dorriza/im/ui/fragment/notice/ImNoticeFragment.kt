package com.dorriza.im.ui.fragment.notice

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.startWithNavigator
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.im.R
import com.dorriza.im.model.Notice
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

/** The system notices page; no path in the app names it, so it is registered under the module's page convention. */
@AndroidEntryPoint
@Route(path = "/message/notice-page")
open class ImNoticeFragment: Hilt_ImNoticeFragment<Notice>() {

    val viewModel by viewModels<NoticeModel>()

    /** The title the opening path gives, as the service page reads its own. */
    override fun getTitle(): String? = arguments?.getString("title")

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // the first page loads as the page opens, as the service page starts its own
        completeRefresh()
    }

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
