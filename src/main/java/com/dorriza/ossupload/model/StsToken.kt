/*
 * Holds temporary STS credentials and the upload target; only bucket and baseUrl are non-nullable.
 */
package com.dorriza.ossupload.model

data class StsToken(
    var accessKeyId: String?,
    var accessKeySecret: String?,
    var securityToken: String?,
    var expiration: String?,
    var policy: String?,
    var signature: String?,
    var endpoint: String?,
    var bucket: String,
    var baseUrl: String
)
