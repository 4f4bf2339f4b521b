/*
 * Ties a ViewPager to an optional CyclicDBAdapter and an optional indicator listener, all fixed
 * when the Builder builds. The init block installs the adapter, adds a data observer that resets
 * the pager to the start page, and adds a page listener that passes real positions to the
 * indicator. start posts a runnable on the main looper that moves one page and then posts itself
 * again; stop clears the flag and removes it. The started flag keeps a second start from posting a
 * second loop.
 */
package com.jalvolix.cyclicdecor

import android.annotation.SuppressLint
import android.database.DataSetObserver
import android.os.Handler
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.jalvolix.cyclicdecor.adapter.CyclicDBAdapter

/**
 * Drives a banner [ViewPager] over a [CyclicDBAdapter]: starts it on a page of the first item,
 * passes real (non-repeated) positions to the indicator and, while started, moves to the next
 * page every interval. Made with [Builder].
 */
class CyclicControl private constructor(
    private val pager: ViewPager,
    private val adapter: CyclicDBAdapter<*>?,
    private val indicator: ViewPager.OnPageChangeListener?,
    private val autoPlay: Boolean,
    private val interval: Long,
) {

    /**
     * The handler uses the main looper, so page moves run on the UI thread that owns the pager.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var started = false

    private val nextPage = object : Runnable {
        override fun run() {
            // The pager's adapter is read at each tick, so a count of 0 or 1 only skips the move.
            // With 3 pages, page 2 wraps to (2 + 1) % 3 = 0.
            val count = pager.adapter?.count ?: 0
            if (count > 1) {
                pager.setCurrentItem((pager.currentItem + 1) % count, true)
            }
            // The runnable posts itself again even when no move happened; only stop ends the loop.
            handler.postDelayed(this, interval)
        }
    }

    init {
        adapter?.let { cyclic ->
            pager.adapter = cyclic
            cyclic.registerDataSetObserver(object : DataSetObserver() {
                override fun onChanged() {
                    // The pager reaches the start page only through this observer, which runs when
                    // data is set after build. The start page shows item 0, so the indicator is
                    // told 0.
                    pager.setCurrentItem(cyclic.startPosition(), false)
                    indicator?.onPageSelected(0)
                }
            })
        }
        // The indicator never sees the large pager positions, only item indexes; the scroll state
        // passes unchanged.
        indicator?.let { listener ->
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    listener.onPageScrolled(realPosition(position), positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    listener.onPageSelected(realPosition(position))
                }

                override fun onPageScrollStateChanged(state: Int) {
                    listener.onPageScrollStateChanged(state)
                }
            })
        }
    }

    /**
     * Without a cyclic adapter, positions pass through unchanged.
     */
    private fun realPosition(position: Int): Int = adapter?.toRealPosition(position) ?: position

    /**
     * Starts the automatic paging; does nothing when autoplay is off or already running.
     */
    fun start() {
        if (!autoPlay || started) return
        started = true
        handler.postDelayed(nextPage, interval)
    }

    fun stop() {
        started = false
        // Removing a runnable that is not queued does nothing, so stop can be called whether or
        // not the control was started.
        handler.removeCallbacks(nextPage)
    }

    class Builder(private val pager: ViewPager) {
        private var adapter: CyclicDBAdapter<*>? = null
        private var indicator: ViewPager.OnPageChangeListener? = null
        private var autoPlay = true
        private var interval = DEFAULT_INTERVAL
        private var scrollable = true

        fun setAdapter(adapter: CyclicDBAdapter<*>): Builder {
            this.adapter = adapter
            return this
        }

        fun setIndicator(indicator: ViewPager.OnPageChangeListener): Builder {
            this.indicator = indicator
            return this
        }

        fun setAutoPlay(autoPlay: Boolean): Builder {
            this.autoPlay = autoPlay
            return this
        }

        /**
         * Milliseconds between two automatic page moves.
         */
        fun setAutoPlayInterval(interval: Int): Builder {
            this.interval = interval.toLong()
            return this
        }

        /**
         * False stops the user from swiping the pager; taps still reach the pages.
         */
        fun setScrollable(scrollable: Boolean): Builder {
            this.scrollable = scrollable
            return this
        }

        @SuppressLint("ClickableViewAccessibility")
        fun build(): CyclicControl {
            val canScroll = scrollable
            // Returning true consumes every touch, so the pager gets no swipes. canScroll is read
            // once here, so later setScrollable calls on the builder do not change an already
            // built control.
            pager.setOnTouchListener { _, _ -> !canScroll }
            return CyclicControl(pager, adapter, indicator, autoPlay, interval)
        }

        companion object {
            /**
             * With no interval set, the pager moves every 3000 ms.
             */
            private const val DEFAULT_INTERVAL = 3000L
        }
    }
}
