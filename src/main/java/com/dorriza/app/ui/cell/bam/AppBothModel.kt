/*
 * Holds the arguments that a combined banner-and-module cell reads from its extras bundle: a
 * column id, a location, one flag for each child saying whether it is shown, and a config key for
 * each child. readExtras fills every field at once, and the getters return those values, so
 * readExtras has to run before the getters return anything but their defaults.
 */
package com.dorriza.app.ui.cell.bam

import android.app.Application
import android.os.Bundle

import androidx.databinding.ObservableBoolean

import com.dorriza.base.viewmodel.UIViewModel

class AppBothModel(
    app: Application,
) : UIViewModel(app) {
    private var columnId: Long = 0L
    private var location: String? = null

    private val haveBanner = ObservableBoolean(false)
    private val haveModule = ObservableBoolean(false)
    private var bannerConfigKey: String = ""
    private var moduleConfigKey: String = ""

    fun readExtras(extra: Bundle) {
        // A missing columnId becomes 0, and the cell treats 0 as no column.
        columnId = extra.getLong("columnId", 0)
        haveBanner.set(extra.getBoolean("haveBanner"))
        haveModule.set(extra.getBoolean("haveModule"))
        bannerConfigKey = extra.getString("configKey", "")
        moduleConfigKey = extra.getString("configKey", "")
        location = extra.getString("location", "")
    }

    fun getBannerConfigKey() = bannerConfigKey
    fun getColumnId() = columnId
    fun getHaveBanner() = haveBanner
    fun getHaveModule() = haveModule
    fun getLocation() = location
    fun getModuleConfigKey() = moduleConfigKey
}
