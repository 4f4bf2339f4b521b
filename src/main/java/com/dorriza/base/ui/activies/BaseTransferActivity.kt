/*
 * Routes an incoming intent to an in-app page and otherwise falls back to the main route. On each
 * resume it tries, in order, the intent's URI, then a CONTINUITY extra, then a JSON push payload
 * in the data extra. Whichever handler routes sets hasNavigated. A later resume with hasNavigated
 * set goes straight to the main route and finishes, so coming back here after a deep link lands on
 * the main page.
 */
package com.dorriza.base.ui.activies

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dorriza.base.ktx.openRoute
import com.dorriza.base.ktx.routeFromActivity
import com.dorriza.base.model.PushInfo
import com.dorriza.base.utils.gson

open class BaseTransferActivity :AppCompatActivity(){
    private var hasNavigated = false

    override fun onResume() {
        super.onResume()
        if (hasNavigated) {
            navigateToMain()
        } else if (!handleIntent(intent)) {
            // 无法处理的 Intent 直接进入主页
            navigateToMain()
        }
    }

    open fun handleIntent(intent: Intent?): Boolean {
        // A non-null data URI takes priority, and the extras are never examined even when
        // handleUri rejects it.
        val result = if (intent?.data != null) {
            handleUri(intent.data!!)
        } else {
            intent?.extras?.let {
                var output = handleContinuityBundle(it)
                if (!output) {
                    output = handlePushBundle(it)
                }
                output
            }
        }
        
        // A null intent or one without extras gives false, which sends onResume to the main route.
        return result ?: false
    }

    fun navigateToMain() {
        openRoute("/project/main")
        finish()
    }

    fun handlePushBundle(extras: Bundle): Boolean {
        val dataJson = extras.getString("data")
        if (dataJson.isNullOrEmpty()) return false

        // Only a non-empty targetPath routes; jumpType falls back to an empty string and jumpId is
        // passed as parsed.
        val pushInfo = gson().fromJson(dataJson, PushInfo::class.java)
        if (pushInfo?.targetPath?.isNotEmpty() == true) {
            val targetPath = pushInfo.targetPath
            val jumpType = pushInfo.jumpType ?: ""
            routeFromActivity(targetPath, jumpType, pushInfo.jumpId)
            hasNavigated = true
            return true
        }
        return false
    }

    /**
     * 处理 {@code CONTINUITY} Bundle 包含的变更目标路径。
     */
    fun handleContinuityBundle(bundle: Bundle): Boolean {
        val targetPath = bundle.getString("CONTINUITY")
        if (!targetPath.isNullOrEmpty()) {
            routeFromActivity(targetPath,"")
            hasNavigated = true
            return true
        }
        return false
    }

    /**
     * 处理 h5路由等
     */
    private fun handleUri(uri: Uri): Boolean {
        // Any other scheme, or a null one, returns false, so onResume opens the main route
        // instead.
        when (uri.scheme) {
            "http", "alink","https" -> {
                val path = uri.path
                val query = uri.query
                val type = uri.getQueryParameter("targetType")

                if (!path.isNullOrEmpty()) {
                    routeFromActivity(path + if (query.isNullOrEmpty()) "" else "?$query",type ?: "")
                    hasNavigated = true
                    return true
                }
                return false
            }
            else -> return false
        }
    }
}
