/*
 * Builds a map from names to Bundles by running a MateScope configuration block.
 */
package com.dorriza.base.comm.mate

import android.os.Bundle

fun mate(body: MateScope.() -> Unit): Map<String, Bundle> {
    return MateScope().apply(body).bundles
}
