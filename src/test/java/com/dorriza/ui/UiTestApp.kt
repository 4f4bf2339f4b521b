/*
 * Runs the ui tests on BaseApp with a fixed development app model, writing the package's
 * versionName before BaseApp's own start runs.
 */
package com.dorriza.ui

import com.dorriza.base.BaseApp
import com.dorriza.base.model.AppModel
import org.robolectric.Shadows.shadowOf

/**
 * The application the ui tests run in: a BaseApp with a test flavor.
 */
class UiTestApp : BaseApp() {
    override fun onCreate() {
        // ARouter compares the installed versionName, which Gradle would write into the manifest.
        shadowOf(packageManager).getInternalMutablePackageInfo(packageName).versionName = "1.0.0"
        super.onCreate()
    }

    /**
     * The version name here matches the one written into the package info above.
     */
    override fun initAppModel() = AppModel(packageName, "1.0.0", 1, "dev", false)
}
