/*
 * Holds the keyword for the search screen and hands out repository data for it. keyword starts
 * empty and is reset to empty, so loadTabs sends an empty string when nothing was typed.
 */
package com.dorriza.app.ui.fragment.search

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.model.SearchHot
import com.dorriza.app.model.TabMode
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.data.cache.UseCacheStrategy
import com.dorriza.base.viewmodel.UIViewModel

class SearchModel(app :Application, private val repo : AppRepo): UIViewModel(app){
    val keyword :ObservableField<String> = ObservableField("")
    
    fun clearKeyword(){
        keyword.set("")
    }

    /**
     * Calls repo.getSearchHot() on every read rather than keeping the result.
     */
    val hotList :LiveData<Resource<List<SearchHot>>>
        get() {
            return repo.getSearchHot()
        }

    fun loadTabs(strategy:UseCacheStrategy): LiveData<List<TabMode>> {
        return repo.getSearchTab(keyword.get() ?: "",strategy)
    }


}
