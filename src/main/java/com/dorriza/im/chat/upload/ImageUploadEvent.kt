/*
 * Handles the outcome of image uploads for one chat session. On success it maps the single
 * returned url back to a chat id and asks the chat manager to send that chat. On failure it marks
 * the chat for each failed local path as failed and refreshes the session's last message. Progress
 * calls in attach load the session's sending chats once, keep them in chats, and give the percent
 * to each image chat whose url equals the task's local path.
 */
package com.dorriza.im.chat.upload

import android.content.Context
import com.dorriza.base.ktx.logError
import com.dorriza.base.power.upload.UploadAttachTask
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.model.Chat
import com.dorriza.im.model.chat.message.ImageMessage
import org.json.JSONObject

class ImageUploadEvent(private val sessionId: String, val uploadManager: UploadManager, private val chatManager: ChatManager) :
    UploadAttachTask() {

    /**
     * Null means not loaded yet. The first attach call fills it, and a failed upload resets it so
     * the next progress call loads it again.
     */
    private var chats: List<Chat>? = null

    override fun getEventName(): String {
        return "image"
    }

    override suspend fun onAfterUpload(context: Context, urls: Array<String>, map: JSONObject) {
//        上传图片
        logError(this, "run:---------------${urls.contentToString()} ；$map")
        if (!isFailed()) {
            // Only a one-url result is handled. Any other count returns without sending anything.
            if (urls.size != 1) return
            val url = urls[0]
            // The local path whose upload gave this url (the map's keys are the local paths).
            val path = map.keys().asSequence().firstOrNull {
                // A key matches when turning it into a remote path and back to a local one yields
                // this url.
                uploadManager.getLocalWithPath(uploadManager.getRemotePath(it)) == url
            }
            // The map value for the matched key is read as the chat id. A missing key or a
            // non-numeric value gives null, and then nothing is sent.
            val id = path?.let { map.opt(it) }?.toString()?.toLongOrNull()
            logError(this, "run:---------------$path -- $url --$id")
            if (id != null) chatManager.sendUploadChat(id, url)
        } else {
            chats = null
            urls.forEach {
                // A url that is not http or https is taken as a local path that failed to upload,
                // and is looked up in map as the key for its chat id.
                if (!it.startsWith("http://") && !it.startsWith("https://")) {
//                    上传失败将 消息置为失败
                    val chatId = map?.get(it)?.toString()?.toLongOrNull()
                    logError(this, "error::run ---------- ${chatId}")
                    // Status -1 marks the chat as failed.
                    if (chatId != null) chatManager.updateChatStatusById(chatId, -1)
                    chatManager.changeSessionLastMsg(sessionId)
                    return@forEach
                }

            }
        }
    }

    override suspend fun attach(context: Context, taskKey: String, percent: Int) {
        val path = uploadManager.getLocalWithPath(taskKey) as String?
        logError(this, "progress::_${taskKey} -- $percent")
        // Loading and the last-message refresh happen only while the cache is empty.
        if (chats == null) {
            chats = chatManager.getSendChats(sessionId)
            chatManager.changeSessionLastMsg(sessionId)
        }
        chats?.forEach {
            val content = it.content
            if (content is ImageMessage && content.url == path) {
                chatManager.updateChatEntry(it, percent)
            }
        }
    }
}
