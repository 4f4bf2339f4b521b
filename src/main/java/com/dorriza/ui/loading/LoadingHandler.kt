/*
 * Single shared point that creates and shows the loading dialogs and remembers the latest one of
 * each kind so dismissFragments can close them. Passing a progress LiveData selects the exact
 * dialog. In that case a fresh merger is made, the new fragment subscribes to it, and the source
 * is added after showDialog. Show then returns that fragment's dismiss flag. A null progress shows
 * the spinner and returns whatever closeState the last exact dialog left behind, or null if there
 * was none.
 */
package com.dorriza.ui.loading

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dorriza.base.ui.dialog.BaseDialogFragment

object LoadingHandler {

    private var infiniteFragment:LoadingFragment? = null
    private var exactFragment:ExactLoadingFragment? = null

    private var closeState:LiveData<Boolean>? = null

    /**
     * Replaced for each exact dialog shown by show; earlier sources stay on the earlier merger.
     */
    private var progressMerger:MediatorLiveData<Int?> = MediatorLiveData()

    private fun postProgress(progress:Int?){
        // setValue must be called on the main thread; the addSource callback already runs there.
        progressMerger.setValue(progress)
    }

    /**
     * A reference is cleared only if its dialog is still showing; a fragment that is not showing
     * stays referenced.
     */
    fun dismissFragments() {
        this.infiniteFragment?.let{
            if(it.dialog?.isShowing == true){
                it.dismiss()
                infiniteFragment = null
            }
        }

        this.exactFragment?.let{
            if(it.dialog?.isShowing == true){
                it.dismiss()
                exactFragment = null
            }
        }

    }

    fun createFragment(exactProgress:Boolean):BaseDialogFragment{
        val fragment = if(exactProgress) {
            ExactLoadingFragment().apply {
                exactFragment = this
                // Only the exact dialog updates closeState; creating a spinner leaves the previous
                // value in place.
                closeState = this.getDismissFlagLiveData()
                this.observeProgress(progressMerger)
            }
        }else {

            LoadingFragment().apply {
                infiniteFragment = this
            }
        }

        return fragment
    }


    fun show(manager: FragmentManager, progress:LiveData<Int?>?):LiveData<Boolean>?{
        // Must run before createFragment so the new fragment subscribes to this merger rather than
        // the previous one.
        if(progress != null) progressMerger = MediatorLiveData()
        val loadingFragment = createFragment(progress != null)
        loadingFragment.showDialog(manager)
        progress?.let {
            // The source is observed only while the merger has an active observer, which is the
            // fragment's mediator once it has started.
            progressMerger.addSource(it){
                postProgress(it)
            }


        }
        return closeState

    }



}
