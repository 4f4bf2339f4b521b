/*
 * Passes the repository's LiveData of Resource-wrapped content categories straight to the UI; this
 * view model keeps no state of its own.
 */
package com.dorriza.content.ui.fragment.category

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.ContentCategory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CategoryListModel @Inject constructor(app: Application, private val contentRepo: ContentRepo): UIViewModel(app) {

    /**
     * Each call goes to the repo again, because nothing is cached here.
     */
    fun getCategories(): LiveData<Resource<List<ContentCategory>>> {
        return contentRepo.getContentCategoryList()
    }
}
