/*
 * Holds one user's profile for a screen, keyed by userId. onExtra reads the id from a Bundle and
 * sets selfFlag: directly when no id was given, otherwise only after the server returns the
 * current user's id. reqUserInfo then loads that user's profile, or the current user's when userId
 * is still -1, and pushes it to userLiveData. getTabs labels each tab with userId as it stands
 * when the tabs are emitted, so onExtra should run before reqUserInfo and getTabs.
 */
package com.dorriza.content.ui.cell.userCell

import android.app.Application
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.R
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.UserInfoTab
import kotlin.math.abs

class UserInfoModel constructor(
    app: Application,
   private val  requestHandler: RequestHandler,
) : UIViewModel(app) {

    var user: ContentUser? = null
    val selfFlag = ObservableBoolean(false)
    var userId = -1L
    val userLiveData = MutableLiveData<ContentUser>()

    private val tabNames: Array<String> = app.getStringArray2(R.array.content_user_tabs)

    suspend fun getSelf(): Resource<ContentUser?> {
        return requestHandler.requestResource("/user/getInfo", null, object : TypeToken<ContentUser>() {})
    }

    fun getTabs(): LiveData<List<UserInfoTab>> = liveData {
        // Tabs built here get negative ids: -1, -2, ...
        emit(tabNames.mapIndexed { index, s ->
            UserInfoTab().apply {
                // Index is never negative, so index 0 gives -1 and index 2 gives -3.
                id = (-abs(index.inc())).toLong()
                name = s
                userId = this@UserInfoModel.userId
            }
        })
    }

    fun onExtra(extra: Bundle) {
        val id = extra.getLong("id", -1)
        userId = id
        // A missing "id" key yields -1, which means the viewer's own profile, so no request is
        // needed.
        if (id == -1L) {
            selfFlag.set(true)
        } else {
            launchApi {
                // Until this response arrives, selfFlag keeps its earlier value, which starts as
                // false.
                val selfId = requestHandler.requestSync("/user/selfId", null).getLong("data")
                selfFlag.set(id == selfId)
            }
        }
    }

    fun reqUserInfo() {
        launchApi {
            val res = if (userId != -1L) {
                requestHandler.requestResource("/user/getInfo?id=$userId", null, object : TypeToken<ContentUser>() {})
            } else {
                getSelf()
            }
            if (res.status == SUCCESS) {
                user = res.data
                // A successful response with null data leaves user null but gives observers
                // noneUser. A failed response changes neither value.
                userLiveData.value = res.data ?: ContentUser.noneUser
            }
        }
    }
}
