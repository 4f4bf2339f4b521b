package com.dorriza.base.utils

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener

/**
 * Keeps a refresh layout's enabled state in step with the app bar's collapse offset and the
 * RecyclerView's scroll position. It also fades headerView in as the bar collapses. Both listener
 * callbacks end in updateRefreshEnabled, which reads the expanded and fullyCollapsed flags cached
 * by the last offset change.
 */
class AppBarScrollListener(
        private var appBarLayout: AppBarLayout,
        private var refreshLayout: ViewGroup?,
        private var recyclerView: RecyclerView
) : RecyclerView.OnScrollListener(), OnOffsetChangedListener {

    private var expanded = true
    private var fullyCollapsed = false
    var headerView: View? = null

    init {
        registerListeners()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        expanded = DesignViewUtils.isExpanded(verticalOffset)
        fullyCollapsed = DesignViewUtils.isFullyCollapsed(appBarLayout, verticalOffset)
        // The offset runs from 0 down to -totalScrollRange. With a range of 200, an offset of -50
        // gives 1 - 150/200 = 0.25, so the header is invisible when expanded and opaque when fully
        // collapsed.
        headerView?.alpha = 1 - (verticalOffset + appBarLayout.totalScrollRange).toFloat() / (appBarLayout.totalScrollRange).toFloat()
        updateRefreshEnabled()
    }

    private fun updateRefreshEnabled() {

        if (refreshLayout == null) {
            return
        }

        // The checks run in order. A list that cannot scroll follows the bar. A partly collapsed
        // bar disables refresh. Expanded at the top enables it. Otherwise refresh is enabled only
        // when the bar is fully collapsed and the list is at its bottom.
        if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
            refreshLayout!!.isEnabled = expanded
        } else if (!expanded && !fullyCollapsed) {
            refreshLayout!!.isEnabled = false
        } else if (!recyclerView.canScrollVertically(-1) && expanded) {
            refreshLayout!!.isEnabled = true
        } else if (!fullyCollapsed || recyclerView.canScrollVertically(1)) {
            refreshLayout!!.isEnabled = false
        } else {
            refreshLayout!!.isEnabled = true
        }
    }

    private fun registerListeners() {

        // With no refresh layout neither listener is attached, so headerView is never faded
        // either.
        if (refreshLayout == null) {
            return
        }

        appBarLayout.addOnOffsetChangedListener(this)
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        updateRefreshEnabled()
    }

}
