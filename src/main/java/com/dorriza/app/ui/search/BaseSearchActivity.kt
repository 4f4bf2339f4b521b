/*
 * Hosts a search screen that swaps a ready page, an optional tip page and a result page inside the
 * searchLayout container, driven by the keyword in the shared SearchModel. setupContent builds the
 * top bar and observes the keyword, so every change runs attachSearch, while the keyboard's search
 * action runs performSearch. Both go through attachFragment, which commits a new fragment under
 * its tag or, if that tag is already present, posts a searchTarget event instead. Routes read from
 * the launch extras in onExtras choose the ready and result pages. Without a ready page the
 * container is translucent and tapping it leaves the screen.
 */
package com.dorriza.app.ui.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dorriza.app.R
import com.dorriza.app.databinding.AppActivitySearchBinding
import com.dorriza.app.databinding.AppViewSearchTopBinding
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.urlDecode
import com.dorriza.base.ui.fragments.EmptyFragment
import com.dorriza.base.utils.HistoryHelper
import com.dorriza.base.utils.backPressed
import com.dorriza.base.utils.showKeyboard
import com.dorriza.ui.ktx.findActivityView

abstract class BaseSearchActivity : Hilt_BaseSearchActivity() {

    val viewModel: SearchModel by viewModels()
    val binding: AppActivitySearchBinding by dataBinding(R.layout.app_activity_search)
    val containerView by findActivityView<View>(R.id.rlContainer)

    /**
     * Each stays null until attachFragment returns a fragment; readyFragment also stays null when
     * resolveReadyFragment gets no readyPath.
     */
    private var tipFragment: Fragment? = null
    private var resultFragment: Fragment? = null
    private var readyFragment: Fragment? = null
    val history = HistoryHelper.create("searchHistory")

    // Returns to the ready page if another page is shown, otherwise leaves the screen
    private val searchToggle = backPressed {
        if (supportFragmentManager.findFragmentById(R.id.searchLayout) == readyFragment
            || readyFragment == null
        ) {
            // The callback is disabled before calling onBackPressed, so that call is not routed
            // back into this same block.
            isEnabled = false
            onBackPressed()
        } else supportFragmentManager.beginTransaction().also {
            // Replacing drops whatever page is shown, whether tip or result, and brings back the
            // ready page.
            readyFragment?.let { fragment -> it.replace(R.id.searchLayout, fragment) }
            it.commit()
        }
    }

    override fun onExtras(extras: Bundle, savedInstance: Boolean) {
        super.onExtras(extras, savedInstance)
        // Both extras are URL-decoded routes: resultPath picks the result page and readyPath picks
        // the ready page.
        viewModel.categoryKeyword = extras.getString("resultPath")?.urlDecode()
        viewModel.pendingKeyword = extras.getString("readyPath")?.urlDecode()
    }

    override fun setupContent(root: ViewGroup, savedInstanceState: Bundle?) {
        super.setupContent(root, savedInstanceState)
        containerView?.setBackgroundColor(Color.TRANSPARENT)
        viewModel.keywordField.observeField(this) { keyword ->
            attachSearch(keyword)
        }
        binding.topLayout.let {
            val topChild = createTopView(it)
            it.addView(topChild)

            topChild?.apply {
                // Cancel behaves like the back key: it returns to the ready page, or leaves the
                // screen when the ready page is already shown.
                findViewById<View>(R.id.cancel).setThrottledClick { searchToggle(true) }
                findViewById<View>(R.id.clear).setThrottledClick { viewModel.keywordField.set("") }
                findViewById<EditText>(R.id.search).apply {
                    showKeyboard(500L)
                    setOnEditorActionListener { _, actionId, _ ->
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            performSearch()
                        }
                        // Returning false leaves the action unhandled, so the editor's default
                        // handling still runs after performSearch.
                        false
                    }
                }
            }
        }
        readyFragment = attachFragment(readyFragment, "searchBef") {
            resolveReadyFragment(viewModel.pendingKeyword)
        }
        // With no ready page, the container gets the translucent colour as both background and
        // foreground instead of the solid background colour.
        val showPending = readyFragment == null

        binding.searchLayout.apply {
            if (showPending) {
                background = ColorDrawable(getColor(this@BaseSearchActivity, R.color.app_search_tran_bg))
                foreground = ColorDrawable(
                    getColor(
                        this@BaseSearchActivity,
                        R.color.app_search_tran_bg
                    )
                )
            } else setBackgroundColor(getColor(this@BaseSearchActivity, R.color.background))
        }.setThrottledClick {if (readyFragment == null) {
            // Only reached without a ready page, so searchToggle takes its leave-the-screen
            // branch.
            searchToggle(true)
        } }
    }

    // Empty keyword shows the ready page again, otherwise the tip or the result page
    fun attachSearch(keyword: String?) {
        // Clearing the keyword, for example through the clear button, goes back to the ready page.
        // Without one, the tip page is removed, or else the result page is removed and forgotten.
        if (keyword.isNullOrEmpty()) supportFragmentManager.beginTransaction()
            .also { ft ->
                if (readyFragment != null) ft.replace(R.id.searchLayout, readyFragment!!, "searchBef").let {}
                else if (tipFragment != null) ft.remove(tipFragment!!)
                else if (resultFragment != null) ft.remove(resultFragment!!).also {
                    resultFragment = null
                }
            }.commit()
        else {
            // The tip page is used only while no result page exists. The default createTipFragment
            // returns null, which leaves tipFragment null so the next line shows the result page
            // while the user types.
            if (resultFragment == null) tipFragment = attachFragment(tipFragment, "searchTip") {
                createTipFragment()?.also {
                    val bundle= bundleOf("searchKeyword" to keyword)
                    val bundles= it.arguments
                    bundles?.putAll(bundle)
                    it.arguments=bundles?:bundle
                }
            }
            if (tipFragment == null) resultFragment = attachFragment(resultFragment, "searchResult") {
                resolveResultFragment(viewModel.categoryKeyword).also {
                    // isInputting marks updates made while typing; performSearch passes the
                    // keyword without it.
                    val bundle= bundleOf("searchKeyword" to keyword, "isInputting" to true)
                    val bundles= it.arguments
                    bundles?.putAll(bundle)
                    it.arguments=bundles?:bundle
                }
            }
        }
    }

    open fun createTopView(parent: ViewGroup): View? {
        val topBinding = DataBindingUtil.inflate<AppViewSearchTopBinding>(
            layoutInflater, R.layout.app_view_search_top, parent, false
        )
        topBinding.setSearchModel(viewModel)
        return topBinding.root
    }

    open fun resolveReadyFragment(pendingKeyword: String?)
        = pendingKeyword?.run { createFragmentFromRoute(this) }.let {
            // A null pendingKeyword yields null, meaning no ready page. A route that resolves to
            // an EmptyFragment falls back to DefSearchReadyFragment.
            if (it is EmptyFragment) createFragment(DefSearchReadyFragment::class, null) else it
        }

    /**
     * Uses the resultPath route if one was given, otherwise a fixed fallback route; an
     * EmptyFragment from either is replaced by SearchMoreResultFragment.
     */
    open fun resolveResultFragment(categoryKeyword: String?) =
        (categoryKeyword?.run { createFragmentFromRoute(this) } ?:
        "/app/search\u2014more-result-page".run { createFragmentFromRoute(this) })
            .let{ if (it is EmptyFragment) createFragment(SearchMoreResultFragment::class, null) else it}

    open fun createTipFragment(): Fragment? = null

    fun performSearch() {
        val keyword = viewModel.keywordField.get()
        if (keyword != null) {
            // The keyword is recorded in the search history before the result page is shown.
            history.set(keyword)
        }
        resultFragment = attachFragment(resultFragment, "searchResult") {
            resolveResultFragment(viewModel.categoryKeyword).also {
                val bundle= bundleOf("searchKeyword" to keyword)
                val bundles= it.arguments
                bundles?.putAll(bundle)
                it.arguments=bundles?:bundle
            }
        }
    }

    // Creates the fragment if needed and shows it under the tag; if a fragment with that tag
    // already exists, its arguments, with the current keyword, are posted as a "searchTarget"
    // event instead
    fun attachFragment(
        fm: Fragment?, tag: String, cb: () -> Fragment?
    ) = (fm ?: cb()?.also {
        // Only newly created fragments get the location marker and the activity's launch extras;
        // an existing fragment only has its searchKeyword refreshed below.
        it.arguments = it.arguments ?: bundleOf()
        it.arguments?.putString("location", "search")
        it.arguments?.putAll(intent.extras)
    })?.let {
        it.arguments?.putString("searchKeyword", viewModel.keywordField.get())
        // Returns the fragment already registered under the tag if there is one, otherwise the
        // fragment just committed. If cb returns null, nothing is attached and null is returned.
        supportFragmentManager.findFragmentByTag(tag).also { cp ->
            if (cp == null) supportFragmentManager.beginTransaction().also { ft ->
                ft.replace(R.id.searchLayout, it, tag)
                ft.commit()
            } else sendEvent("searchTarget", bundleOf("location" to "search").apply {
                putAll(it.arguments)
            })
        } ?: it
    }
}
