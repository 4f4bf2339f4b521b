/*
 * Shows a topic's detail page: a tab app bar cell resolved by route supplies the header, and each
 * tab page is a content list built from a route whose sort key depends on the tab position. The
 * view model is activity-scoped, so the topicId and topic it holds are shared with other fragments
 * of the same activity. The app bar cell route and the page routes both read topicId, so
 * onReceiveArguments must have stored it before they are built. The submit view copies the current
 * topic into topicDecor and then calls the onTopicSet hook for subclasses.
 */
package com.dorriza.content.ui.fragment.topic


import com.dorriza.base.ktx.resultBus
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.fragmentBinding
import com.dorriza.base.ktx.resolveRoute
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.content.R
import com.dorriza.content.model.Topic
import com.dorriza.content.model.TopicDecor
import com.dorriza.content.model.TopicTab
import com.dorriza.content.model.enumType.Display
import com.dorriza.content.model.enumType.Location
import com.dorriza.content.databinding.ContentViewTopicOtherBinding
import com.dorriza.ui.cell.AppBarCell
import com.dorriza.ui.cell.TabAppBarCell
import com.dorriza.ui.dialog.action.ActionHandler
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/topic-page")
@AndroidEntryPoint
open class CtTopicFragment : Hilt_CtTopicFragment() {

    /**
     * Activity scope means every fragment in this activity that asks for CtTopicModel sees the
     * same instance and the same topic.
     */
    private val viewModel by activityViewModels<CtTopicModel>()

    private val bindingDelegate =
        fragmentBinding<ContentViewTopicOtherBinding>(R.layout.content_view_topic_other, false) // createOtherView places it
    private val binding get() = bindingDelegate.value

    private var tabCell: TabAppBarCell<TopicTab>? = null

    override fun createAppBarCell(): AppBarCell? {
        // A null route result passes this nullable cast and leaves the page without a cell. The
        // generic argument is not checked at runtime.
        tabCell = resolveRoute("/content/topic-detail-cell?id=${viewModel.topicId}") as TabAppBarCell<TopicTab>?
        // The cell reports the selected topic back through its result bus
        tabCell?.let { cell ->
            cell.resultBus().observe(cell) {
                restoreTopic(it)
            }
        }
        return tabCell
    }

    private fun restoreTopic(bundle: Bundle) {
        // The as? cast gives null when the key is missing or holds something other than a Topic,
        // so the stored topic is cleared in that case.
        viewModel.topic = bundle.getSerializable("topic") as? Topic
    }

    override fun createPage(position: Int): Fragment {
        // For example, with topicId 7 at position 0 this asks for topicType=hot_desc,
        // display=circle and location=topic.
        return createFragmentFromRoute("/content/content-list-widget?topicId=${viewModel.topicId}&topicType=${getSortKey(position)}&display=${Display.circle.name}&location=${Location.topic.name}")
    }

    /**
     * Every position other than 0 maps to new_desc.
     */
    fun getSortKey(position: Int): String {
        return if (position == 0) {
            "hot_desc"
        } else {
            "new_desc"
        }
    }

    /**
     * value is null when the layout has no content_submit view, and in that case no click handler
     * is set.
     */
    private val submitView = findFragmentView<View>(R.id.content_submit)


    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)

        submitView.value?.setThrottledClick {
            // topicDecor is lateinit, so it must be assigned before this click or the access
            // throws.
            topicDecor.topic = viewModel.topic
            onTopicSet()
        }

        initNavBar()
    }

    open fun onTopicSet() {}

    lateinit var topicDecor: TopicDecor

    /**
     * The binding was created without attaching it, and this root is handed to the base class to
     * place.
     */
    override fun createOtherView(container: ViewGroup?): View? {
        return binding.root
    }

    open fun initNavBar() {
        setTitleVisible(true)
        navBar.setRightIcon(R.drawable.ct_ic_share_m)
        navBar.rightView.setThrottledClick {
            // The share action receives the current topic, which can still be null if the cell has
            // not reported one.
            ActionHandler.show(this, "content_topicDetail", viewModel.topicId, viewModel.topic)
        }
        navBar.leftView.setThrottledClick {
            finishFragment()
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        viewModel.restoreArguments(extra)
    }


}
