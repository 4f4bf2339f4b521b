/*
 * Shows and hides loading indicators through LoadingHandler, with each fragment variant delegating
 * to its host activity via requireActivity, which throws if the fragment is detached. It also
 * opens an upload dialog guarded by the dialogShowing flag, so only one opens while the flag is
 * set. The flag resets only when the dialog reports a state.
 */
package com.dorriza.ui.ktx

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.ui.dialog.UploadDialog
import com.dorriza.ui.loading.LoadingHandler

/**
 * Process-wide flag, not tied to one manager or screen; it is set before the dialog shows and
 * cleared in the state listener.
 */
@JvmField
var dialogShowing = false

fun Fragment.showLoading() {
    requireActivity().showActivityLoading()
}

fun FragmentActivity.showActivityLoading() {
    LoadingHandler.show(supportFragmentManager, null)
}

fun Fragment.hideLoading() {
    requireActivity().hideActivityLoading()
}

fun FragmentActivity.hideActivityLoading() {
    // The receiver is not passed on: dismissFragments takes no fragment manager.
    LoadingHandler.dismissFragments()
}

fun setDialogShowing(state: Boolean) {
    dialogShowing = state
}


/**
 * 显示上传的Dialog
 */
fun UploadManager.showUploadDialog(tag: String, manager: FragmentManager, showAsync: Boolean = true, body: (UploadState) -> Unit) {
    // A call made while the flag is set is dropped silently, and its body never runs.
    if (!dialogShowing) {
        dialogShowing = true
        val uploadDialog = createDialog(UploadDialog::class) {
            putString("tag", tag)
            putBoolean("showAsync", showAsync)
        }
        uploadDialog.setUploadManager(this)
        // body runs before the flag clears, so a dialog requested from inside body is still
        // blocked.
        uploadDialog.setStateListener {
            body(it)
            setDialogShowing(false)
        }
        uploadDialog.showDialog(manager)
    }
}

/**
 * 观察Loading
 */
@MainThread
fun Fragment.observeLoading(data: LiveData<Int?>? = null): LiveData<Boolean>? {
    return requireActivity().observeActivityLoading(data)
}

/**
 * 观察Loading
 */
@MainThread
fun FragmentActivity.observeActivityLoading(data: LiveData<Int?>? = null): LiveData<Boolean>? {
    return LoadingHandler.show(supportFragmentManager, data)
}
