/*
 * Shows a paged list of topics whose pages come from the model's getTopicPage, which either
 * searches or lists a category. Clicking a row either opens the topic page, when the location is
 * search, or returns the topic as a result and closes this fragment. Arguments can arrive at
 * creation or later through observeEvent. Each time, they are stored in the model and
 * completeRefresh is called.
 */
package com.dorriza.content.ui.fragment.topic


import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.content.R
import com.dorriza.content.model.Topic
import com.dorriza.content.ui.item.CtTopicItem
import com.dorriza.ui.fragment.page.PageItem
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Route(path = "/content/topic-list-widget")
@AndroidEntryPoint
open class CtTopicListFragment : Hilt_CtTopicListFragment() {

    /**
     * The model is fragment-scoped, so each list keeps its own keyword, category and location.
     */
    private val viewModel by viewModels<CtTopicModel>()

    override fun onRequestData(page: Int, size: Int): Flow<PageResult<Topic>> {
        // The size argument is not passed on, so the repo's paging decides how many items come
        // back.
        return viewModel.getTopicPage(page)
    }

    override fun onItemClick(view: View, viewId: Int, index: Int, data: Topic?) {
        // A null row returns before the base click handling runs.
        data ?: return
        super.onItemClick(view, viewId, index, data)
        if (viewId == R.id.content_root) {
            if (viewModel.location == "search") {
                openRouteFromFragment("/content/topic-page".buildPagePath("topic") + "?id=${data.id}")
            } else {
                val res = Intent()
                // The caller reads the chosen topic back under the key "topic".
                res.putExtra("topic", data)
                setFragmentResult(Activity.RESULT_OK, res)
                finishFragment()
            }
        }

    }


    override val itemClasses: List<KClass<out PageItem<Topic>>> get() {
        return listOf(
            CtTopicItem::class
        )
    }

    override fun initContent(parent: ViewGroup, bundle: Bundle?) {
        super.initContent(parent, bundle)
        // Later events go through the same argument handling, so a new keyword or category updates
        // the model and refreshes the list.
        observeEvent {
            onReceiveArguments(it)
        }
        completeRefresh()
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        viewModel.restoreArguments(extra)
        // This runs after restoreArguments so that it sees the new filter values.
        completeRefresh()
    }
}
