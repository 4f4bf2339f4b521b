/*
 * Shows a paged list of server notices as cards and opens a notice's target route when its root
 * view is clicked. Arguments pass through onReceiveArguments into IMServerModel, which then
 * supplies the title and the service id used by each page request. initContent calls
 * completeRefresh after the base content setup has finished.
 */
package com.dorriza.im.ui.fragment.server

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.im.R
import com.dorriza.im.model.ServerNotice
import com.dorriza.im.ui.item.ImMessageCardItem
import com.dorriza.ui.fragment.page.PageItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
open class ImServerFragment : Hilt_ImServerFragment<ServerNotice>() {


    private val viewModel by viewModels<IMServerModel>()

    override fun onRequestData(
        page: Int,
        size: Int,
    ): Flow<PageResult<ServerNotice>> {
        // Only the page number is forwarded and the requested size is dropped. loadNotices
        // therefore uses its default size of 1, and the page number becomes the repository offset.
        return viewModel.loadNotices(page)
    }


    override val itemClasses: List<KClass<out PageItem<ServerNotice>>>
        get() = listOf(ImMessageCardItem::class)

    override fun onItemClick(view: View, id: Int, pos: Int, data: ServerNotice?) {
        super.onItemClick(view, id, pos, data)
        // Clicks on other views, and clicks on null items, get only the base handling. A missing
        // jumpType is passed to routing as an empty string.
        if (id == R.id.im_server_item_root && data != null) {
            routeFromFragment(data.targetPath, data.jumpType ?: "", data.jumpId)
        }
    }

    override fun getTitle(): String? {
        return viewModel.getTitle()
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {

        super.initContent(parent, savedInstanceState)

        completeRefresh()
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // The superclass handles the bundle first. The model then stores serviceId and title for
        // later page requests and for getTitle.
        viewModel.readExtras(extra)
    }
}
