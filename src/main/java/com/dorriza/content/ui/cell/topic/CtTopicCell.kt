/*
 * Builds a topic cell with an introduction header above a row of tabs, backed by a CtTopicModel
 * scoped to the activity and so shared with anything else in it that asks for that model. The tab
 * list is read from the model's LiveData. onCreateContent observes the topic detail and, on
 * success, binds it into the view with id content_topic_detail, stores it on the model and passes
 * it outward with setResult under the key "topic". onReceiveExtra hands new arguments to the model
 * and then calls clearTopicDetail.
 */
package com.dorriza.content.ui.cell.topic


import com.dorriza.base.ktx.setResult
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.google.android.material.tabs.TabLayout
import com.dorriza.base.ktx.dataBindingDelegate
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.model.api.observeResource
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.databinding.ContentCellTopicBinding
import com.dorriza.content.databinding.ContentViewTopicTopBinding
import com.dorriza.content.model.TopicTab
import com.dorriza.content.ui.fragment.topic.CtTopicModel
import com.dorriza.ui.ktx.getCellBinding

/**
 * 专题TabCell
 * 主要实现 ：  专题介绍头部 +  Tab
 *
 */
@Route(path = "/content/topic-detail-cell")
open class CtTopicCell : Hilt_CtTopicCell<TopicTab>() {
    /**
     * 初始化  绑定databinding
     */
    private val bindingDelegate = dataBindingDelegate<ContentCellTopicBinding>(R.layout.content_cell_topic)

    /**
     * Cell的ViewModel
     */
    @get:JvmName("topicViewModel")
    private val viewModel by activityViewModels<CtTopicModel>()

    /**
     * The header binding is not kept; only its root view is handed to the base class.
     */
    override fun createHeaderView(parent: ViewGroup): View? {
        val binding = inflateBinding<ContentViewTopicTopBinding>(
            parent,
            R.layout.content_view_topic_top
        )
        return binding.root
    }

    /**
     * 初始化专题tab
     */
    override fun onModelReady(tab: TopicTab?, bundle: Bundle) {
    }

    /**
     * 获取Cell绑定的 cellViewModel
     */
    fun getViewModel(): CtTopicModel = viewModel


    /**
     * 初始化TabLayout 如果有需要定制化的需求可以重写该方法
     */
    override fun initTabLayout(tabLayout: TabLayout) {
        // The base setup runs first, then indicator colour 0, which is fully transparent as an
        // ARGB int, hides the selected-tab indicator.
        super.initTabLayout(tabLayout)
        //初始化 Tab指示器颜色
        tabLayout.setSelectedTabIndicatorColor(0)
    }

    /**
     * The tabs come from the activity-scoped model, so every cell using that model sees the same
     * list.
     */
    override fun getItems(): LiveData<List<TopicTab>> = getViewModel().getTabs()

    override fun onCreateContent(rootView: View, bundle: Bundle?) {
        super.onCreateContent(rootView, bundle)
        // The observation is tied to this cell's lifecycle, so the callback stops when the cell's
        // lifecycle ends.
        getViewModel().getTopicDetail().observeResource(this) {
            onSuccess { topic ->
                getCellBinding(R.id.content_topic_detail)?.setVariable(
                    BR.topic, topic
                )
                // The topic is kept on the shared model so later readers of that model can use it
                // without another request.
                getViewModel().topic = topic
                //向外提供
                setResult(bundleOf("topic" to topic))
            }
        }
    }

    override fun onReceiveExtra(extra: Bundle) {
        super.onReceiveExtra(extra)
        // The arguments are restored before the detail is cleared, so the model already holds the
        // new arguments when clearTopicDetail runs.
        getViewModel().restoreArguments(extra)
        getViewModel().clearTopicDetail()
    }

}
