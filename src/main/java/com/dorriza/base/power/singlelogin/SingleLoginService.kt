/*
 * Enforces single login; SingleLogin forwards its calls here through Config.
 */
package com.dorriza.base.power.singlelogin

import android.content.Context

interface SingleLoginService {
    fun enforceSingleLogin(context: Context)
}
