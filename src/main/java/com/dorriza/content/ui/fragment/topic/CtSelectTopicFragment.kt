/*
 * Topic selection screen. It shows a horizontal list of topic categories from the view model and
 * hosts a routed topic-list fragment in contentLayout. Picking a category sends a "categoryId"
 * bundle to that child fragment, and a search sends a "searchKeyword" bundle. The child is
 * attached in onCreateContentView. Until then topicListFragment is null, and events sent to it are
 * silently skipped.
 */
package com.dorriza.content.ui.fragment.topic


import com.dorriza.base.ktx.refresh
import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.addRouteFragment
import com.dorriza.base.ktx.closeFragment
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.showShortToastFromFragment
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.TopicCategory
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding

/**
 * 选择话题
 */
@Route(path = "/content/topic-select-page")
open class CtSelectTopicFragment : BaseFragment() {


    /**
     * 查询话题列表
     */
    private var topicListFragment: BaseFragment? = null


    /**
     * Scoped to this fragment and bound into the layout as the "model" variable.
     */
    private val viewModel: CtTopicModel by viewModels()

    /**
     * The layout must be set here, before the views are created.
     */
    init {
        setContentLayout(R.layout.content_fragment_topic_select)
    }


    /**
     * These views are nullable, so every use goes through ?. and does nothing if the view is
     * missing.
     */
    private val contentList: RecyclerView? by findFragmentView<RecyclerView>(R.id.content_list)

    private val searchEdit: EditText? by findFragmentView<EditText>(R.id.content_search_edit)

    private val closeView: View? by findFragmentView<View>(R.id.content_close)

    private val cleanView: View? by findFragmentView<View>(R.id.content_clean)


    /**
     * Every item uses the same layout, so there is a single view type.
     */
    private val categoryAdapter = object : RecycleAdapter<TopicCategory>() {
        override fun getViewType(position: Int, item: TopicCategory?): Int {
            return R.layout.content_view_item_topic_category
        }

        override fun bindItem(binding: ViewDataBinding, item: TopicCategory?, position: Int) {
            super.bindItem(binding, item, position)
            // Clicking an item deselects every item and selects this one, so at most one item is
            // selected.
            binding.root?.setThrottledClick {
                items.forEach {
                    it.isSelect = false
                }
                item?.isSelect = true
                //发送信息
                topicListFragment?.run {
                    sendEvent(data = bundleOf("categoryId" to item?.id))
                }
                // The category filter replaces any earlier search, so the stored keyword is
                // cleared.
                viewModel.searchKeyword.set("")
                // A full refresh redraws the selection state of every item, not only the clicked
                // one.
                refresh()
            }

        }


    }


    /**
     * Subclasses may supply another adapter. Loaded categories still go into categoryAdapter, as
     * do category clicks.
     */
    protected open val adapter: RecycleAdapter<TopicCategory>
        get() = categoryAdapter

    fun onSearchAction(
        view: TextView,
        action: Int,
        event: KeyEvent?
    ): Boolean {

        // An empty keyword shows a hint and returns true, which consumes the action. A non-empty
        // keyword is sent to the child and returns false. Any other action also returns false.
        if (action == EditorInfo.IME_ACTION_SEARCH) {
            val value = viewModel.searchKeyword.get()
            if (value.isNullOrEmpty()) {
                showShortToastFromFragment(getFragmentString(R.string.content_search_topic_hint))
                return true
            }
            topicListFragment?.run {
                sendEvent(data = bundleOf("searchKeyword" to value))

            }

        }

        return false
    }


    /**
     * 创建线性管理器
     */
    protected open fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context).apply {
            this.orientation = RecyclerView.HORIZONTAL
        }
    }


    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        // as? turns a result that is not a BaseFragment into null.
        this.topicListFragment = addRouteFragment("/content/topic-list-widget", R.id.contentLayout) as? BaseFragment

        onBinding(R.id.content_select_topic) {
            setVariable(BR.model, viewModel)
        }

        //创建布局管理器
        val manager = createLayoutManager()
        contentList?.run {
            layoutManager = manager
            adapter = this@CtSelectTopicFragment.adapter
        }

        // On success the list is replaced; a null result leaves it empty.
        viewModel.getCategories().observeResource(this) {
            onSuccess {
                this@CtSelectTopicFragment.categoryAdapter.run {
                    items.clear()
                    items.addAll(it ?: emptyList())
                    refresh()
                }
            }
        }

        searchEdit?.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener onSearchAction(view, actionId, event)
        }

        closeView?.setThrottledClick {
            closeFragment()
        }

        // Clears the stored keyword but sends nothing to the child fragment.
        cleanView?.setThrottledClick {
            viewModel.clearSearchKeyword()
        }



    }

}
