/*
 * Pairs a single put request with an optional multipart request and a path string.
 */
package com.dorriza.ossupload.model

import com.alibaba.sdk.android.oss.model.PutObjectRequest

data class OssPutRequest(
    val putObject: PutObjectRequest,
    val partObj: PartRequest?,
    val oldPath: String
)
