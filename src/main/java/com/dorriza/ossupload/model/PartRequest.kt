/*
 * Multipart upload request that reads from a Uri; it names itself as the request type parameter of
 * MultipartUploadRequest.
 */
package com.dorriza.ossupload.model

import android.net.Uri

import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.ObjectMetadata

class PartRequest(
    bucketName: String,
    objectKey: String,
    uploadUri: Uri,
    metaData: ObjectMetadata
) : MultipartUploadRequest<PartRequest>(bucketName, objectKey, uploadUri, metaData)
