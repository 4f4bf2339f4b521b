// Stand-in for the zxing camera scan screen's customisation hook (com.utils.onScanScope): the
// callbacks registered here run with the scan screen's root view when it is shown
// (com.google.zxing.activity.CaptureActivity, also a stand-in).
package com.utils

import android.view.View

internal val scanScopes = mutableListOf<(View) -> Unit>()

fun onScanScope(body: (View) -> Unit) {
    scanScopes.add(body)
}

/** Runs the registered hooks on the scan screen's root view. */
fun applyScanScopes(root: View) {
    scanScopes.forEach { it(root) }
}
