// Stand-in for chanven's pull-to-refresh library (com.chanven.lib.cptr), which Maven Central does not
// serve: the refresh callback a PtrFrameLayout asks before and when a pull starts a refresh.
package com.chanven.lib.cptr

import android.view.View

interface PtrHandler {
    /** Whether a pull-down may start a refresh now. */
    fun checkCanDoRefresh(frame: PtrFrameLayout, content: View?, header: View?): Boolean

    /** A pull was released past the threshold: load again, then call [PtrFrameLayout.refreshComplete]. */
    fun onRefreshBegin(frame: PtrFrameLayout)
}
