/*
 * Shows the progress of the upload named by the "tag" argument and reports its outcome through the
 * state listener. Building the content starts uploadManager.upload, which draws progress into the
 * round progress view. When the result arrives, the listener gets success, fail or cancel and the
 * back-press callback is invoked. The cancel button asks the manager to cancel that tag, and the
 * background button hands the upload to the background and reports async. If setUploadManager was
 * not called before the content is built, no upload starts.
 */
package com.dorriza.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.utils.backPressed
import com.dorriza.base.utils.exit
import com.dorriza.ui.R
import com.dorriza.ui.ktx.UploadState
import com.dorriza.ui.widget.SimpleRoundProgress

class UploadDialog : BaseDialogFragment() {

    private var stateListener:((UploadState) -> Unit)? = null
    private var uploadManager: UploadManager? = null

    /**
     * Returns this so it can be chained with setUploadManager before the dialog is shown.
     */
    fun setStateListener(body: (UploadState) -> Unit): UploadDialog {
        stateListener = body
        return this
    }

    fun setUploadManager(manager: UploadManager): UploadDialog {
        uploadManager = manager
        return this
    }

    /**
     * Filled from the arguments in onReadArguments; the same tag is passed to both upload and
     * cancelUpload.
     */
    private var tag = ""
    private var showAsync = true

    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)
        val contentView = LayoutInflater.from(requireContext())
            .inflate(R.layout.ui_dialog_upload, parent)

        val progress = contentView.findViewById<SimpleRoundProgress>(R.id.progress)
        val tvCancel = contentView.findViewById<View>(R.id.tvCancel)
        val background = contentView.findViewById<View>(R.id.background)

        // With showAsync false, the background button and its divider line are hidden.
        if (!showAsync){
            background.visibility = View.GONE
            contentView.findViewById<View>(R.id.line).visibility = View.GONE
        }


        // Not cancelable, so the back key does not dismiss the dialog directly and goes through
        // the callback below.
        isCancelable = false

        // Set by the upload result so that a later back press does not move a finished upload to
        // the background.
        var finished = false
        val callback = backPressed {
            if (!finished) moveToBackground()
            isEnabled = false
            exit()
        }


        tvCancel?.setThrottledClick {
            uploadManager?.cancelUpload(tag)
        }
        background?.setThrottledClick {
            moveToBackground()
            callback.invoke(true)
        }

        uploadManager?.upload(tag, {
            progress.progress = it
        }, { result ->


            if (result.isSuccess){
                //生成成功
                stateListener?.invoke(UploadState.success)
                finished = true
                callback.invoke(true)
            }

            // A failure whose message is exactly "fail" reports fail, and any other failure
            // reports cancel; the toast appears in both cases.
            result.exceptionOrNull()?.let {
                showToast(getString(R.string.ui_upload_tips))
                if (it.message == "fail") stateListener?.invoke(UploadState.fail)
                else stateListener?.invoke(UploadState.cancel)
                finished = true
                callback.invoke(true)
            }
        })

    }

    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        // Without these arguments, the tag is empty and showAsync stays true.
        tag = extra.getString("tag", "")
        showAsync = extra.getBoolean("showAsync", true)
    }

    /**
     * The toast appears only when the message resource is not empty, while async is reported every
     * time.
     */
    private fun moveToBackground(){
        uploadManager?.toBackground()
        val msg = getString(R.string.ui_upload_back_tips)
        if (msg.isNotEmpty()) showToast(msg)

        stateListener?.invoke(UploadState.async)
    }

}
