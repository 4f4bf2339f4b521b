package com.dorriza.unimini.model

/**
 * A mini program's release info from the backend (app/v1/info): the latest build number, where its
 * wgt package downloads from, and the API base url its pages use.
 */
data class UniMiniInfo(
    val appId: String? = null,
    val build: Int = 0,
    val uniDownloadUrl: String? = null,
    val baseUrl: String? = null
)
