package com.dorriza.content.ui.cell.category

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.ContentCategory

class ContentCategoryModel(app: Application, val contentRepo: ContentRepo) : UIViewModel(app) {

    var columnId: Long = 0

    /**
     * Each request(id) goes to contentRepo.getCategories with the given column id.
     */
    private val categoryList: SimpleTrans<Long, List<ContentCategory>> = SimpleTrans.live { id: Long ->
        contentRepo.getContentCategory(id)
    }

    //请求分类列表
    fun requestCategories(id: Long) {
        categoryList.trigger(id)
    }

    fun getCategoryList(): LiveData<List<ContentCategory>> {
        // activate() is called before the list is handed out, so observers get the prepared holder
        // rather than one that has not been set up.
        categoryList.activate()
        return categoryList
    }
}
