/*
 * Collects named Bundles into a map. Each addBundle call runs a BundleScope block that fills a
 * fresh Bundle, then stores that Bundle under the given name.
 */
package com.dorriza.base.comm.mate

import android.os.Bundle
import androidx.core.os.bundleOf

class MateScope {

    val bundles = mutableMapOf<String, Bundle>()

    fun addBundle(name: String, body: MateScope.BundleScope.() -> Unit) {
        val scope = MateScope.BundleScope().apply(body)
        // A repeated name replaces the earlier bundle.
        bundles[name] = scope.bundle
    }

    fun addProdBundle(body: MateScope.BundleScope.() -> Unit) {
        addBundle("prod", body)
    }

    fun dev(body: MateScope.BundleScope.() -> Unit) {
        addBundle("dev", body)
    }

    class BundleScope {

        val bundle = bundleOf()

        val wxAppIdKey = "wxAppId"

        val wxAppSecretKey = "wxAppSecret"

        val baseUrlKey = "baseUrl"

        /**
         * Lets a key string be written as key.putString(value) inside the block.
         */
        fun String.putString(value: String) {
            bundle.putString(this, value)
        }
    }
}
