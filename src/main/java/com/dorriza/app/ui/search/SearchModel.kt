/*
 * Holds the search state that the search screens share. keywordField is the current query, and
 * loadTabModes sends it to the repository to get the result tabs. hotResults gives the hot
 * keywords.
 */
package com.dorriza.app.ui.search

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.model.SearchHot
import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.viewmodel.UIViewModel

class SearchModel(app: Application, private val repo: AppRepo) : UIViewModel(app) {
    /**
     * The getter calls repo.getSearchHot() on every read; no field keeps the result.
     */
    val hotResults: LiveData<Resource<List<SearchHot>>>
        get() = repo.getSearchHot()

    val keywordField = ObservableField<String>()

    var pendingKeyword :String? = null

    var categoryKeyword :String?=null

    /**
     * A null keyword is sent as an empty string.
     */
    fun loadTabModes(useCacheStrategy: UseCacheStrategy): LiveData<List<TabMode>> {
        return repo.getSearchTab(keywordField.get() ?: "", useCacheStrategy)
    }

}
