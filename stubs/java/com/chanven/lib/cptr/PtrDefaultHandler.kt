// Stand-in for chanven's pull-to-refresh library (com.chanven.lib.cptr), which Maven Central does not
// serve: the usual handler, which allows a refresh while the content is scrolled to its top.
package com.chanven.lib.cptr

import android.view.View

abstract class PtrDefaultHandler : PtrHandler {
    override fun checkCanDoRefresh(frame: PtrFrameLayout, content: View?, header: View?): Boolean {
        return content == null || !content.canScrollVertically(-1)
    }
}
