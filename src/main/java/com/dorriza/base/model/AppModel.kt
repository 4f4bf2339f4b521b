package com.dorriza.base.model

/**
 * Build facts of the running app (applicationId, version, flavor, debug), given by
 * BaseApp.initAppModel.
 */
data class AppModel(
    val applicationId: String,
    val version: String,
    val versionCode: Int,
    val flavor: String,
    val isDebug: Boolean
)
