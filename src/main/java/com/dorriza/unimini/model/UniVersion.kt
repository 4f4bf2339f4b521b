/*
 * Reads a version JSON, turning an absent or empty name and an absent code into null.
 */
package com.dorriza.unimini.model

import org.json.JSONObject

/**
 * The version of a released mini program as the UniMP SDK reports it ("name", "code"); both are
 * null when the mini program was never released on this device.
 */
data class UniVersion(val name: String?, val code: Int?) {
    /**
     * With no "code" key, code stays null instead of taking optInt's default of 0.
     */
    constructor(versionInfo: JSONObject?) : this(
        versionInfo?.optString("name")?.takeIf { it.isNotEmpty() },
        versionInfo?.takeIf { it.has("code") }?.optInt("code")
    )
}
