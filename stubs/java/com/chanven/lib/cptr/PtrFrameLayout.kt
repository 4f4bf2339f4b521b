// Stand-in for chanven's pull-to-refresh library (com.chanven.lib.cptr), which Maven Central does not
// serve: a small working pull-to-refresh container. Its single content child follows a pull-down;
// released past a threshold (or on autoRefresh) it calls the PtrHandler's onRefreshBegin and holds
// until refreshComplete.
// When the content is a RecyclerView scrolled to its end, the OnLoadMoreListener is called once
// until loadMoreComplete. Only the members the app calls.
package com.chanven.lib.cptr

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener
import kotlin.math.abs

open class PtrFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var ptrHandler: PtrHandler? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var loadMoreEnable = false
    private var hasMore = true
    private var loadingMore = false
    private var refreshing = false
    private var disableWhenHorizontalMove = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val refreshThreshold = 64 * resources.displayMetrics.density
    private var downX = 0f
    private var downY = 0f
    private var pulling = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) tryLoadMore()
        }
    }

    private val content: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    fun setPtrHandler(handler: PtrHandler?) {
        ptrHandler = handler
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    fun setLoadMoreEnable(enable: Boolean) {
        loadMoreEnable = enable
    }

    fun disableWhenHorizontalMove(disable: Boolean) {
        disableWhenHorizontalMove = disable
    }

    /** Starts a refresh as a released pull would, unless one is running. */
    fun autoRefresh() {
        if (refreshing) return
        refreshing = true
        content?.animate()?.translationY(refreshThreshold)?.setDuration(150)?.start()
        ptrHandler?.onRefreshBegin(this)
    }

    /** Ends the refresh begun by a pull; the content slides back. */
    fun refreshComplete() {
        refreshing = false
        content?.animate()?.translationY(0f)?.setDuration(200)?.start()
    }

    /** Ends a load-more; [hasMore] false stops further load-more calls until the next one says true. */
    fun loadMoreComplete(hasMore: Boolean) {
        loadingMore = false
        this.hasMore = hasMore
    }

    private fun tryLoadMore() {
        if (!loadMoreEnable || !hasMore || loadingMore || refreshing) return
        val listener = loadMoreListener ?: return
        loadingMore = true
        listener.loadMore()
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        if (child is RecyclerView) child.addOnScrollListener(scrollListener)
    }

    override fun onViewRemoved(child: View?) {
        super.onViewRemoved(child)
        if (child is RecyclerView) child.removeOnScrollListener(scrollListener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                if (disableWhenHorizontalMove && abs(dx) > abs(dy)) return false
                if (isEnabled && !refreshing && dy > touchSlop &&
                    ptrHandler?.checkCanDoRefresh(this, content, null) == true
                ) {
                    pulling = true
                    downY = ev.y
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!pulling) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> content?.translationY = ((event.y - downY) / 2).coerceAtLeast(0f)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                pulling = false
                val offset = content?.translationY ?: 0f
                if (event.actionMasked == MotionEvent.ACTION_UP && offset >= refreshThreshold) {
                    refreshing = true
                    content?.animate()?.translationY(refreshThreshold)?.setDuration(150)?.start()
                    ptrHandler?.onRefreshBegin(this)
                } else {
                    content?.animate()?.translationY(0f)?.setDuration(200)?.start()
                }
            }
        }
        return true
    }
}
