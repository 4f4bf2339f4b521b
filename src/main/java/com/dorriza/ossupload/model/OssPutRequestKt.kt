/*
 * Extension that attaches an upload progress listener to whichever request is present.
 */
@file:JvmName("OssPutRequestKt")

package com.dorriza.ossupload.model

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback

fun OssPutRequest.setProgress(body: ((Long, Long) -> Unit)) {
    // If a multipart request exists, it alone gets the callback; only when partObj is null does
    // the plain put request get it.
    partObj?.apply {
        // The request argument is dropped, so body sees only the current and total sizes.
        progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
            body(currentSize, totalSize)
        }
    } ?: apply {
        putObject.progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
            body(currentSize, totalSize)
        }
    }
}
