package com.dorriza.app.ui.fragment.feedback

import android.content.Context
import com.dorriza.app.R
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.FeedbackForm
import com.dorriza.base.ktx.getString2
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.UploadAttachTask
import com.dorriza.base.utils.gson
import com.dorriza.base.utils.showShortToast
import dagger.hilt.android.EntryPointAccessors
import org.json.JSONObject

/**
 * Runs as an after-upload event. getEventName must equal the eventName that
 * FeedBackFragment.upload passes.
 */
object FeedbackUploadEvent : UploadAttachTask() {

    interface SettingRepoEntryPoint {
        val settingRepo : SettingRepo
    }

    /**
     * An object is not constructed by Hilt, so the repository is looked up from the application on
     * each run.
     */
    fun Context.getSettingRepo() : SettingRepo {
        val appEntryPoint = EntryPointAccessors.fromApplication(this, SettingRepoEntryPoint::class.java)
        return appEntryPoint.settingRepo
    }

    override fun getEventName(): String {
        return "app_feedback"
    }

    override suspend fun onAfterUpload(context: Context, images: Array<String>, json: JSONObject) {
        // The upload hands each picture's url as it finishes, then all of them once every one is
        // up, with the upload module's flag set: the form goes once, with all of them. A failed
        // upload sets the flag too, handing the local files.
        if(!enabled || !isFailed() || images.any { !it.startsWith("http") }) {
            return
        }
        // Rebuilds the form that FeedBackFragment serialized and attaches the images passed in.
        // Only SUCCESS shows a toast; other results are silent.
        val feedForm = gson().fromJson(json.toString(), FeedbackForm::class.java)
        feedForm.images = images.toList()
        val repo = context.getSettingRepo()
        val res = repo.feedBackAsync(feedForm)
        when (res.status) {
            SUCCESS -> {
                context.showShortToast(context.getString2(R.string.app_feedback_success))
            }
            else -> {
            }
        }
    }
}
