/*
 * Holds the feedback screen's state: the text, a picture list ending in an empty placeholder, the
 * form and a 500-character limit. feedBack fills the form and then either posts it directly or
 * hands the pictures back to the caller for upload.
 */
package com.dorriza.app.ui.fragment.feedback

import android.app.Application
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dorriza.app.R
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.FeedbackForm
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getVersionName
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import javax.inject.Inject

class FeedbackModel @Inject constructor(app: Application, private val repo: SettingRepo) : UIViewModel(app){

    val content = ObservableField<String>()

    val pictures = mutableListOf<Uri>()

    // The last entry is an empty placeholder for the add item
    init {
        pictures.add(Uri.EMPTY)
    }
    val form = FeedbackForm()
    val maxLength = ObservableInt(500)
    fun feedBack(upload: (List<Uri>) -> Unit) {
        // Null or empty text stops here with a toast, and the callback is not called.
        if (content.get().isNullOrEmpty()) {
            dispatchToast(baseApp.getString2(R.string.app_feedback_content))
            return
        }
        // A view of every entry but the last, the placeholder; for example [a, b, EMPTY] gives [a,
        // b].
        val picture = pictures.subList(0, pictures.size - 1)
        form.content = content.get()
        form.appVersion = baseApp.getAppModel2().getVersionName()
        if (picture.isEmpty()) {
            // Without pictures the form is posted here, and the callback gets an empty list only
            // on SUCCESS; any other status calls nothing.
            launchApi {
                val res = repo.feedBackAsync(form)
                when (res.status) {
                    SUCCESS -> {
                        upload.invoke(listOf())
                    }
                    else -> {
                    }
                }
            }
        } else {
            // With pictures the form is only filled here; sending it is left to the caller.
            upload.invoke(picture)
        }
    }
}
