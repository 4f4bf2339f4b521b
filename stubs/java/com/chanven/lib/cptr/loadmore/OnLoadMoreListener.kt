// Stand-in for chanven's pull-to-refresh library (com.chanven.lib.cptr), which Maven Central does not
// serve: called by PtrFrameLayout when the list reaches its end and more may be loaded.
package com.chanven.lib.cptr.loadmore

fun interface OnLoadMoreListener {
    fun loadMore()
}
