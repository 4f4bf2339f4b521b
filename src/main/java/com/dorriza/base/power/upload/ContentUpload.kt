/*
 * upload passes event on as encryptKey and extra as args, while registerEvent and observePicture
 * register an event in the same way.
 */
package com.dorriza.base.power.upload

import org.json.JSONObject

// UploadManager calls in the forms the content module's publish pages use; they join to
// uploadFiles/addAfterUploadEvent.

/**
 * Queues [localPaths] for upload under module [type] and [mode]; [event] names the
 * JbAfterUploadEvent run with [extra] once every file is up. Returns the task tag.
 */
fun UploadManager.upload(
    vararg localPaths: String,
    type: String,
    mode: String,
    event: String? = null,
    extra: JSONObject? = null
): String = uploadFiles(arrayOf(*localPaths), type, mode, encryptKey = event, args = extra)

fun UploadManager.registerEvent(event: JbAfterUploadEvent) = addAfterUploadEvent(event)

fun UploadManager.observePicture(event: JbAfterUploadEvent) = addAfterUploadEvent(event)
