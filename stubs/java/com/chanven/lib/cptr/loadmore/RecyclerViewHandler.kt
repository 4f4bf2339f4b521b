// Stand-in for chanven's pull-to-refresh library (com.chanven.lib.cptr), which Maven Central does not
// serve: only the adapter contract that lets the load-more footer be put into or taken out of a list.
package com.chanven.lib.cptr.loadmore

import android.view.View

class RecyclerViewHandler {
    /** Implemented by adapters that can show a footer row (named as its callers name it). */
    interface HaeaderAndFooter {
        fun removeFooter(footer: View)

        fun setFooter(footer: View)
    }
}
