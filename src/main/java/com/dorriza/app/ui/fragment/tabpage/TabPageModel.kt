/*
 * Hands tab-list requests straight to the repository's column query and returns its LiveData
 * unchanged, adding no caching or transformation of its own.
 */
package com.dorriza.app.ui.fragment.tabpage

import android.app.Application

import androidx.lifecycle.LiveData

import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.model.TabMode
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.viewmodel.UIViewModel

class TabPageModel(app: Application) : UIViewModel(app) {

    /**
     * Built from the Application, once per view model instance.
     */
    val repo = AppRepo(app)

    fun loadTabs(
        location: String,
        columnId: Long,
        useCacheStrategy: UseCacheStrategy
    ): LiveData<List<TabMode>> {
        return repo.getColumnList(location, columnId, useCacheStrategy)
    }

}
