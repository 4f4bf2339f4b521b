/*
 * Shows the content categories as a vertical list and hands the one the user taps back to whatever
 * opened this page. initContent connects the RecyclerView to an adapter that uses a single row
 * layout. It registers a click handler that puts the chosen category in an Intent under
 * "category", sets that Intent as the fragment result with RESULT_OK and closes the fragment.
 * Finally it observes the view model's categories and replaces the adapter's items on each
 * success.
 */
package com.dorriza.content.ui.fragment.category


import com.dorriza.base.ktx.refresh
import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.content.R
import com.dorriza.content.model.ContentCategory
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/content/category-select-page")
@AndroidEntryPoint
open class CtCategoryListFragment: Hilt_CtCategoryListFragment() {

    /**
     * The layout is set during construction, so it is already in place when initContent is called
     * later.
     */
    init {
        setContentLayout(R.layout.content_category_list_fragment)
    }

    private val viewModel by viewModels<CategoryListModel>()

    /**
     * The lookup is nullable; if no view is found, the ?.run below leaves the layout manager and
     * adapter unset.
     */
    private val categoriesView by findFragmentView<RecyclerView>(R.id.categories)

    /**
     * Every row uses the same item layout, and bindItem adds nothing beyond the base binding.
     */
    private val adapter = object :RecycleAdapter<ContentCategory>(){
        override fun getViewType(
            position: Int,
            item: ContentCategory?
        ): Int {
            return R.layout.content_view_item_publish_category
        }

        override fun bindItem(
            binding: ViewDataBinding,
            item: ContentCategory?,
            position: Int
        ) {
            super.bindItem(binding, item, position)
        }
    }

    override fun initContent(parent: ViewGroup, state: Bundle?) {
        super.initContent(parent, state)

        val layoutManger = LinearLayoutManager(context)
        categoriesView?.run {
            this.layoutManager = layoutManger
            this.adapter = this@CtCategoryListFragment.adapter
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemAt(position)
            // The result is set before finishFragment, so it is already attached when the page
            // closes.
            val result = Intent()
            result.putExtra("category", item)
            setFragmentResult(Activity.RESULT_OK, result)
            finishFragment()
        }

        // Each success replaces the whole list rather than appending to it; a null payload leaves
        // the list empty.
        viewModel.getCategories().observeResource(this){
            onSuccess { it ->
                adapter.items.clear()
                adapter.items.addAll(it ?: emptyList())
                adapter.refresh()
            }
        }
    }

}
