/*
 * Shows a dialog whose progress bar and message follow the update progress reported for appId, and
 * closes the dialog once that progress reaches 100.
 */
package com.dorriza.unimini.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.R

/**
 * 请通过 @setContentView 修改默认布局
 * 默认布局中的进度展示在 progressBar
 *
 * */
open class UpdateDialog: Dialog {
    private var progressBar:ProgressBar ? = null
    private var progressMessage:TextView ? = null
    open var appId:String = ""
    constructor(context: Context): this(context, R.style.uni_customDialog)
    constructor(context: Context, themeResId: Int): super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.uni_dialog_update)
        progressBar = findViewById(R.id.progress)
        progressMessage = findViewById(R.id.progressMsg)
        // Progress values are read as percentages, so the callback value goes straight into the
        // bar.
        progressBar?.max = 100
    }

    override fun show() {
        // On first display, super.show runs onCreate, so the views are found before the callback
        // below can use them.
        super.show()
        // The callback is registered on each show, so appId must be set before show is called.
        JBUniMini.instance.setProgressCallback(appId){
            progressBar?.progress = it
            progressMessage?.text = context.getString(R.string.uni_update_dialog_progress_msg,"${it}%")
            // Only an exact value of 100 dismisses the dialog; progress that stops at 99 leaves it
            // open.
            if (it == 100){
                dismiss()
            }
        }
    }

}
