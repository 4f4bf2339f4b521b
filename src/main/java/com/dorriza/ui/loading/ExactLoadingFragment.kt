/*
 * Shows a centered, non-cancelable dialog with a determinate progress bar and an optional icon
 * that slides along the bar. Progress enters through observeProgress into a mediator. Once the
 * content view exists, the fragment observes that mediator and copies each value into the view
 * model's ObservableInt. Observing that field then drives the bar, the icon position and the exit
 * dialog's remark. Reaching 100 sets the dismiss flag to true and closes the dialog, while the
 * exit dialog's submitCheck sets it to false, so observers of getDismissFlagLiveData can tell
 * completion from abandonment.
 */
package com.dorriza.ui.loading

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.colorText
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.exitDialog
import com.dorriza.base.viewBinding.bindingAdapter.loadImage
import com.dorriza.ui.R
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.model.LoadingConfig

open class ExactLoadingFragment : BaseDialogFragment(){

    val viewModel by viewModels<LoadingModel>()

    val progressBar:ProgressBar? by findDialogView(R.id.ui_progress)

    val progressIcon:ImageView? by findDialogView(R.id.ui_progress_icon)
    val progressRoot:ConstraintLayout? by findDialogView(R.id.ui_progress_root)
    private lateinit var exitDialog: ConfirmationDialog

    private val dismissFlag: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Collects values from the sources added by observeProgress; it is observed only from
     * onCreateContentView, so a value set earlier is delivered once that observer becomes active.
     */
    private val progressMediator:MediatorLiveData<Int> = MediatorLiveData()
    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
       setGravity(Gravity.CENTER)

       LoadingConfig.loadingIcon?.let {

           progressIcon?.visibility = View.VISIBLE
           progressIcon?.setImageResource(it.toInt())
       }

       LoadingConfig.loadingIconUrl?.let {
           if(it.isNotEmpty()){
               progressIcon?.let { iconView ->
                   iconView.visibility = View.VISIBLE
                   iconView.loadImage(it, shape = null)
               }
           }
       }

        // Observed with the fragment as lifecycle owner, so values reach the view model only while
        // the fragment is started.
        progressMediator.observe(this){ bindProgress(it)}

       setupViews()



        exitDialog = exitDialog {
            dismissFlag.value = null

            // The remark starts at 0 and is rewritten with the bar's value on each progress
            // change.
            remarkText = this@ExactLoadingFragment.getString(R.string.progress_warning_remark,0)
            titleText = parent.context.getString2(R.string.back_warning).colorText(parent.context.getColor(R.color.error))

            submitCheck = {
                dismissFlag.value = false
                this@ExactLoadingFragment.dismiss()
                true
            }

        }


    }






    /**
     * Open so subclasses can render progress differently; setupViews calls it first on every
     * change.
     */
    open fun updateProgress(progress:Int){
        progressBar?.setProgress(progress)
    }

    fun setupViews(){


        this.setCancelable(false)
        progressRoot?.setBackgroundResource(R.drawable.match_loading_bg)

        progressRoot?.let {
            // The cast throws if the root's parent does not supply MarginLayoutParams.
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.width = getDialogWidth()
            it.layoutParams = layoutParams

        }

        progressIcon?.let {
            val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
            // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the icon sits vertically between
            // the parent's top and the top of the progress bar.
            layoutParams.topToTop = 0
            layoutParams.bottomToTop = R.id.ui_progress
            it.layoutParams = layoutParams

        }


        viewModel.progress.observeInt(this){

            updateProgress(it ?: 0)
            // Reads the bar's own value, which ProgressBar clamps to its range, so the remark
            // matches what is drawn rather than the raw input.
            exitDialog.remarkText = getString(R.string.progress_warning_remark, progressBar?.progress ?: 0)

            // Move the icon along the bar in step with the progress
            progressIcon?.let {icon->
                val layoutParams = icon.layoutParams as ConstraintLayout.LayoutParams
                // Bias runs 0 to 1, so progress 45 gives 0.45 and puts the icon 45% of the way
                // across; a null value pins it at the start.
                layoutParams.horizontalBias = (it ?: 0).toFloat() / 100
                icon.layoutParams = layoutParams

            }

            // Only exactly 100 finishes; 99 or 101 leaves the dialog open.
            if(it == 100){
                dismissFlag.value = true
                dismiss()
            }

        }

    }


    fun getDismissFlagLiveData():LiveData<Boolean>{
        return dismissFlag
    }

    init {
        // Runs at construction, so the layout is registered before onCreateContentView can look up
        // any view.
        setContentLayout(R.layout.ui_dialog_match_loading)
    }

    /**
     * Can be called before the view exists, as LoadingHandler does; values wait in the mediator
     * until it is observed.
     */
    fun observeProgress(progress:LiveData<Int?>){
        progressMediator.addSource(progress) {
            this.progressMediator.value = it
        }
    }

    private fun bindProgress(progress:Int){
        viewModel.progress.set(progress)
    }


}
