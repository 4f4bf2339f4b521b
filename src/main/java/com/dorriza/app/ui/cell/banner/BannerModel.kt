/*
 * Resolves a banner cell's settings from its extras and exposes the banner list request.
 * readExtras sets the location, the column id and the BannerConfig looked up in AppConfig.banners
 * by config key, falling back to a default BannerConfig when the lookup gives null. getBanners
 * then passes the location and column id to AppRepo, so readExtras must come first.
 */
package com.dorriza.app.ui.cell.banner

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData

import com.dorriza.app.AppConfig
import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.model.BannerConfig
import com.dorriza.app.model.Category
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel

class BannerModel(
    app: Application,
    private val repo: AppRepo,
) : UIViewModel(app) {
    private var location: String = ""
    private var columnId: Long? = null
    private var config: BannerConfig = BannerConfig()
    fun readExtras(extra: Bundle) {
        val configKey = extra.getString("configKey")
        location = extra.getString("location", "")
        columnId = extra.getLong("columnId")
        config = AppConfig.banners.get(configKey) ?: BannerConfig()
    }

    /**
     * Each call asks the repository again and returns the LiveData it gives back.
     */
    fun getBanners(): LiveData<Resource<List<Category>>> {
        return repo.getBannerList(location, columnId)
    }

    fun setCategories(categories: List<Category>?) {

    }

    fun getConfig(): BannerConfig {
        return config
    }
}
