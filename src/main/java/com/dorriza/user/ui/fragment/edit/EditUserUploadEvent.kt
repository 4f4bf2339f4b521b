package com.dorriza.user.ui.fragment.edit

import android.content.Context
import com.dorriza.base.ktx.getString2
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.base.ktx.showToast
import com.dorriza.user.R
import com.dorriza.user.api.repo.AuthorRepo
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.json.JSONObject

internal object EditUserUploadEvent : JbAfterUploadEvent {
    override fun getEventName(): String {
        return "user_edit"
    }

    override suspend fun onAfterUpload(
        context: Context,
        localPaths: Array<String>,
        value: JSONObject,
    ) {
        // With no payload there is nothing to map uploads onto, so no request is sent.
        if (value == null) return

        // Only the single-item upload marks itself; the whole form's upload carries no flag.
        if (value.optBoolean("isSingle")) {


            // Single mode assumes exactly one file: only localPaths[0] is sent, under the given
            // key.
            val key = value.getString("key")
            val result =
                context.getAuthorRepo().editInfoAsync(mapOf(key to localPaths[0]))
            if (result.status == SUCCESS) {
            }

        } else {
            // The payload is the form, its pictures as local paths; the upload hands the urls. Each
            // form key whose local path was uploaded to one of them takes that url.
            val requestParams = value.jsonToMap().toMutableMap()
            val keyToLocals = mutableMapOf<String, String>()
            val manager = context.getUploadManager()
            // Remember which request keys hold the local file each url was uploaded from
            localPaths.forEach { url ->
                // Equality is checked against every key, so several keys sharing the same local
                // path are all remapped.
                requestParams.forEach { (key, value) ->
                    if (value.isLocalFile() && manager.getLocalWithPath(manager.getRemotePath(value as String)) == url) {
                        keyToLocals[key] = url
                    }
                }
            }

            // Applied after the loop so requestParams is not modified while it is being iterated.
            keyToLocals.forEach { (key, url) ->
                requestParams[key] = url
            }

            @Suppress("UNCHECKED_CAST")
            val result = context.getAuthorRepo().editInfoAsync(requestParams as Map<String, Any>)
            if (result.status == SUCCESS) {
                context.showToast(context.getString2(R.string.user_edit_success))
            }
        }


    }

    /** A form value that names a local file (a picked picture) rather than a text. */
    private fun Any?.isLocalFile() = this is String && (startsWith("/") || startsWith("content://"))

    /**
     * Receiver may be null, giving an empty map. Nested objects and arrays stay as org.json types.
     */
    fun JSONObject?.jsonToMap(): Map<String, Any?> {
        val map = mutableMapOf<String, Any?>()
        this?.let { jsonObject ->
            jsonObject.keys().forEach { key ->
                map[key] = jsonObject[key]
            }
        }

        return map
    }

    /**
     * Resolves through the Hilt singleton component, so this works from any Context without field
     * injection.
     */
    fun Context.getAuthorRepo(): AuthorRepo {
        return EntryPointAccessors.fromApplication(this, AuthorRepoEntryPoint::class.java)
            .getAuthorRepo()
    }

    fun Context.getUploadManager(): UploadManager {
        return EntryPointAccessors.fromApplication(this, AuthorRepoEntryPoint::class.java)
            .getUploadManager()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AuthorRepoEntryPoint {
        fun getAuthorRepo(): AuthorRepo
        fun getUploadManager(): UploadManager
    }

}
