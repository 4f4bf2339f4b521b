/*
 * Gives shared access to the ARouter singleton and injects routing fields into a receiver only
 * after BaseApp is initialized.
 */
package com.dorriza.base.ktx

import com.alibaba.android.arouter.launcher.ARouter
import com.dorriza.base.BaseApp

fun getRouter(): ARouter {
    return ARouter.getInstance()
}

fun Any.injectInDebug() {
    if (BaseApp.isInitialized()) {
        getRouter().inject(this)
    }
}
