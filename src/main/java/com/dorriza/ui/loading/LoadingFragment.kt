/*
 * Shows a centered, indeterminate loading dialog whose indicator can be replaced through
 * LoadingConfig. A resource icon hides the bar and spins using RotationConfigurator. A URL ending
 * in ".gif" is loaded into the icon by Glide and also hides the bar. Any other URL hides the icon,
 * keeps the bar, and swaps the bar's spinner for the downloaded image. When both config values are
 * set, the URL branch runs second and decides the final visibility. A click on the root view calls
 * exit.
 */
package com.dorriza.ui.loading

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.utils.exit
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.screenWidth
import com.dorriza.ui.R
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.ui.ktx.rotateView
import com.dorriza.ui.model.LoadingConfig

open class LoadingFragment : BaseDialogFragment(){
    private val viewModel by viewModels<LoadingModel>()
    val progressBar:ProgressBar? by findDialogView(R.id.ui_progress)
    val progressIcon:ImageView? by findDialogView(R.id.ui_progress_icon)

    val progressRoot:ViewGroup? by findDialogView(R.id.ui_progress_root)

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {

        // For example, a 1080 px screen at density 3 loses 60 px and gives 1020 px.
        val width = screenWidth() - 20.intDpToPixels()
        setGravity(Gravity.CENTER)

        width.let { setWidth(it) }

        LoadingConfig.loadingIcon?.let {

            progressIcon?.visibility = View.VISIBLE
            progressBar?.visibility = View.GONE
            progressIcon?.setImageResource(it.toInt())
            progressIcon?.rotateView(body = RotationConfigurator)
        }

        LoadingConfig.loadingIconUrl?.let {
            if(it.isNotEmpty()){

                // The match is case-sensitive, so a URL ending in ".GIF" takes the plain drawable
                // branch.
                if(it.endsWith(".gif")){

                    progressIcon?.let { iconView->
                        iconView.visibility = View.VISIBLE
                        // DiskCacheStrategy.ALL keeps both the downloaded source and the decoded
                        // result on disk for later dialogs.
                        Glide.with(this).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).load(it).into(iconView)
                    }

                    progressBar?.visibility = View.GONE
                }else{
                    progressIcon?.visibility = View.GONE
                    progressBar?.visibility = View.VISIBLE
                    // The loaded image becomes the progress bar's spinner drawable
                    Glide.with(this).asDrawable().load(it).into(object : DrawableImageViewTarget(ImageView(context)){
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The super call puts the image on the throwaway view; only the next
                            // line affects what is visible.
                            super.onResourceReady(resource, transition)

                            progressBar?.indeterminateDrawable = resource

                        }
                    })
                }


            }

        }

        setupRootLayout()

    }

    init {
        setContentLayout(R.layout.ui_dialog_infinite_loading)
    }

    fun setupRootLayout(){

        progressRoot?.let {
            val layoutParams: ViewGroup.MarginLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // This overrides the width passed to setWidth in onCreateContentView for the root view
            // itself.
            layoutParams.width = getDialogWidth()
            it.layoutParams = layoutParams
        }

        progressRoot?.setThrottledClick {
            exit()
        }


    }



}
