/*
 * Handles the "user_edit" upload event by writing uploaded file ids into the user profile through
 * AuthRepo. A single-field event sends the first id under the key given in data. Otherwise, each
 * parameter whose value equals the local path of an uploaded file is replaced by that file id, and
 * the whole map is saved, with a toast on success. This object is not injected, so its repo and
 * upload manager come from the Hilt singleton component through RoleEditEntryPoint.
 */
package com.dorriza.role.ui.fragment.edit

import android.content.Context
import com.dorriza.base.ktx.getString2
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.utils.showToastText
import com.dorriza.role.R
import com.dorriza.role.api.repo.AuthRepo
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.json.JSONException
import org.json.JSONObject

object EditUserUploadEvent:JbAfterUploadEvent {
    override fun getEventName(): String = "user_edit"

    override suspend fun onAfterUpload(context: Context, path: Array<String>, data: JSONObject) {
        if(data==null)return
        // getBoolean and getString throw JSONException when the key is absent; the single branch
        // also needs path to hold at least one entry. Its status check is computed and then
        // dropped.
        if(data.getBoolean("isSingle")){
            val key=data.getString("key")
            context.getAuthRepo().run {
                editSysUserInfo(data= mapOf(key to path[0]))
            }.status == SUCCESS
        }else{
            //TODO 重新处理map=fileId 替换 岂不是更简洁
            val params=data.toMap().toMutableMap()
            // Replacements are collected first and applied afterwards, so params is not changed
            // while it is iterated. For example, params {avatar: "/a.jpg"} and path ["f1"], whose
            // local path is "/a.jpg", end as {avatar: "f1"}.
            LinkedHashMap<String, String>().apply {
                path.forEach { fileId->
                    context.getUploadManager().getLocalPath(fileId).let { localPath ->
                        params.forEach {
                            //本地路径 替换为 fileId
                            if(it.value==localPath){
                                this[it.key]=fileId
                            }
                        }
                    }
                }
            }.forEach {
                //替换本地路径为fileId
                params[it.key]=it.value
            }
           context.getAuthRepo().run {
                editSysUserInfo(data =params)
            }.run {
                if(status == SUCCESS){
                   context.showToastText(context.getString2(R.string.role_user_edit_success))
                }
            }
        }
    }

    fun Context.getAuthRepo(): AuthRepo {
        return EntryPointAccessors.fromApplication(this, RoleEditEntryPoint::class.java).getAuthRepo()
    }

    fun Context.getUploadManager(): UploadManager {
        return EntryPointAccessors.fromApplication(this,RoleEditEntryPoint::class.java).getUploadManager()
    }

    @Throws(JSONException::class)
    fun JSONObject?.toMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        if (this != null) {
            keys().forEach {
                map[it] = get(it)
            }
        }
        return map
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RoleEditEntryPoint {
        fun getAuthRepo():AuthRepo
        fun getUploadManager():UploadManager
    }
}
