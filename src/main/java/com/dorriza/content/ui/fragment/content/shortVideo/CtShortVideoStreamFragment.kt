/*
 * Runs a full-screen stream of short videos. Page data comes from
 * CtListModel.getListWithShortVideo, and each page is a detail item fragment from one fixed route.
 * The launch position is passed to listModel.ignore before the saved arguments are restored.
 * onPause and onResume share the playViewDetached flag, so an "attach" event is sent only after a
 * pause has sent "unAttach".
 */
package com.dorriza.content.ui.fragment.content.shortVideo


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.toBundle
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.R
import com.dorriza.content.ui.fragment.content.CtDetailModel
import com.dorriza.content.ui.fragment.content.list.CtListModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow

@Route(path = "/content/short-video-page")
@AndroidEntryPoint
open class CtShortVideoStreamFragment : Hilt_CtShortVideoStreamFragment() {

    private val listModel by viewModels<CtListModel>()
    private val detailModel by viewModels<CtDetailModel>()

    private var playViewDetached = false

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        // An absent position and an explicit -1 both become 0; position 5 passes through as 5.
        listModel.ignore(extra.getInt("position", -1).let {
            if (it == -1) 0 else it})
        listModel.readSavedArguments(extra)

    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        streamBinding.root.setBackgroundResource(R.color.black)
    }

    override fun onPause() {
        super.onPause()
        playViewDetached = true
        sendEvent("changePlayView", toBundle( "unAttach" to true))
    }

    override fun onResume() {
        super.onResume()
        // The first resume skips this because no pause has detached the player yet.
        if (playViewDetached){
            sendEvent("changePlayView", toBundle("attach" to true))
            playViewDetached = false
        }
    }

    override fun onRequestData(index: Int, page: Int): Flow<PageResult<Long>> {
        // Only index reaches the model; the page number is not passed on.
        return listModel.getListWithShortVideo(index)
    }

    override fun createPageFragment(position: Int): Fragment {
        // Every stream page is created from the same route with no arguments.
        return createFragmentFromRoute("/content/short-video-detail-item-fragment")
    }

}
