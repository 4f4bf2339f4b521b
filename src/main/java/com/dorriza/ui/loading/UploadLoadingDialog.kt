/*
 * Shows a centered upload-progress dialog whose bar, count text and optional icon follow a
 * LoadingModel, with a confirmation dialog for leaving early. onCreateContentView sets the icon
 * from LoadingConfig, calls initExact to style the layout and subscribe to the model, then builds
 * the exit dialog. Each progress value moves the bar, slides the icon along it and rewrites the
 * exit dialog's remark.
 */
package com.dorriza.ui.loading

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.exitDialog
import com.dorriza.base.viewBinding.bindingAdapter.loadImage
import com.dorriza.ui.R
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.model.LoadingConfig

open class UploadLoadingDialog : BaseDialogFragment() {
    init {
        setContentLayout(R.layout.ui_dialog_upload_loading)
    }

    private val viewModel by viewModels<LoadingModel>()
    private val uploadNumber = findDialogView<TextView>(R.id.ui_upload_number)
    private val progressBar = findDialogView<ProgressBar>(R.id.ui_progress)
    private val progressIcon = findDialogView<ImageView>(R.id.ui_progress_icon)
    private val progressRoot = findDialogView<ConstraintLayout>(R.id.ui_progress_root)
    /**
     * Holds the exit outcome: reset to null when the exit dialog is built, and set to false when
     * the user confirms leaving, just before this dialog is dismissed.
     */
    private val closeEvent = MutableLiveData<Boolean?>()
    /**
     * Built in onCreateContentView; the progress observer rewrites its remark text on each update.
     */
    private lateinit var exitDialog: ConfirmationDialog
    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        setGravity(Gravity.CENTER)
        // A resource icon is applied first; a non-empty URL below loads into the same view
        // afterwards.
        val icon = LoadingConfig.loadingIcon
        icon?.let {
            getProgressIcon()?.let {
                it.visibility = View.VISIBLE
            }
            getProgressIcon()?.setImageResource(icon)
        }

        val iconUrl = LoadingConfig.loadingIconUrl
        if (!iconUrl.isNullOrEmpty()) {
            getProgressIcon()?.let {
                it.visibility = View.VISIBLE
                it.loadImage(iconUrl, shape = null)
            }
        }

        initExact()
        exitDialog = exitDialog {
            closeEvent.value = null
            // Starts the remark with progress 0; the progress observer replaces it with the live
            // value.
            remarkText = this@UploadLoadingDialog.getString(R.string.progress_warning_remark, 0)
            titleText = parent.context.getString2(R.string.back_warning).colorText(parent.context.getColor(R.color.error))
            // Confirming the exit records false in closeEvent before dismissing this dialog.
            submitCheck = {
                closeEvent.value = false
                this@UploadLoadingDialog.dismiss()
                true
            }

        }
    }

    /**
     * These return the looked-up views as nullable values, so every caller uses safe calls and
     * skips a view that is absent.
     */
    fun getUploadNumberView() = uploadNumber.value
    fun getProgressBar() = progressBar.value
    fun getProgressIcon() = progressIcon.value
    fun getProgressRoot() = progressRoot.value
    /**
     * Turns off the base background in favor of match_loading_bg, sizes the root to the dialog
     * width, and anchors the icon between the parent top and the top of the progress bar.
     */
    fun initExact() {
        setUseDefaultBackground(false)
        getProgressRoot()?.setBackgroundResource(R.drawable.match_loading_bg)
        getProgressRoot()?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = getDialogWidth()
            it.layoutParams=lp
        }
        getProgressIcon()?.let {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.topToTop = ConstraintSet.PARENT_ID
            lp.bottomToTop = R.id.ui_progress
            it.layoutParams = lp
        }

        // Both observers use this fragment as their lifecycle owner.
        viewModel.message.observeField(this) {
            getUploadNumberView()?.text = it
        }

        // A null progress is treated as 0 for the bar, the remark and the icon position.
        viewModel.progress.observeInt(this) {
            updateProgress(it ?: 0)
            exitDialog.remarkText = getString(R.string.progress_warning_remark, it ?: 0)
            getProgressIcon()?.let { view ->
                val lp = view.layoutParams as ConstraintLayout.LayoutParams
                // Maps progress 0..100 to a bias of 0.0..1.0 so the icon slides along the bar; for
                // example, 40 gives 0.4.
                lp.horizontalBias = (it ?: 0).toFloat() / 100f
                view.layoutParams = lp
            }
        }
    }

    /**
     * Open so that subclasses can change how progress is drawn; the default only sets the bar's
     * progress.
     */
    open fun updateProgress(progress: Int) {
        getProgressBar()?.let {
            it.progress = progress
        }
    }
}
