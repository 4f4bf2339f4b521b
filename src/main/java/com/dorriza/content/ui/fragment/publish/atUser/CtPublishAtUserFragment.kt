/*
 * Runs the at-user picker, a search header with a user list fragment routed into contentLayout
 * below it. The search box binds to CtAtUserModel. The keyboard's search action sends the keyword
 * to the list fragment as an event bundle, and cancel closes this fragment.
 */
package com.dorriza.content.ui.fragment.publish.atUser


import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.addRouteFragment
import com.dorriza.base.ktx.closeFragment
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.showLongToastFromFragment
import com.dorriza.content.BR
import com.dorriza.content.R
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.ui.ktx.findFragmentView
import com.dorriza.ui.ktx.onBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Opened by router path. The list page it hosts is itself reached by a route whose type query is
 * atUser.
 */
@Route(path = "/content/user-select-page")
@AndroidEntryPoint
open class CtPublishAtUserFragment : Hilt_CtPublishAtUserFragment() {

    private var userListFragment: BaseFragment? = null

    private val viewModel by viewModels<CtAtUserModel>()
    private val cancelView by findFragmentView<View>(R.id.content_cancel)
    private val searchEdit by findFragmentView<EditText>(R.id.content_search_edit)

    init {
        setContentLayout(R.layout.content_view_publish_at_user_top)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)

        /*inject the UserListFragment*/
        val pagePath = "/content/user-fans-list-page?type=${UserListType.atUser}"
        // The routed page must be a BaseFragment. Otherwise as? yields null and the cast on the
        // next line throws.
        userListFragment = addRouteFragment(pagePath, R.id.contentLayout) as? BaseFragment
        val baseFragment = userListFragment as BaseFragment

        // Exposes the view model to the layout as model, and the search box writes searchKeyword
        // through it.
        onBinding(R.id.content_root) { setVariable(BR.model, viewModel) }

        /*返回键*/
        cancelView?.setThrottledClick { closeFragment() }

        /*监听搜索的EditText动作*/
        searchEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A null or empty keyword shows a hint toast and returns true, which consumes the
                // action without sending anything.
                if (viewModel.searchKeyword.get().isNullOrEmpty()) {
                    showLongToastFromFragment(getString(R.string.content_at_user_search_hint))
                    return@setOnEditorActionListener true
                }
                // The keyword travels as text under "atUserSearchKeyword"; the list fragment
                // reads that key.
                baseFragment.sendEvent(
                    bundle = bundleOf(
                        "atUserSearchKeyword" to viewModel.searchKeyword.get()
                    )
                )
            }
            // Returning false leaves every action unconsumed, a sent search included.
            false
        }
    }

}
