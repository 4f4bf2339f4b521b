package com.dorriza.content.api.repo

import com.dorriza.base.network.data.copy.copyTo
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.modelPO.ContentCategoryPO

object ContentCategoryListMapper : (List<ContentCategoryPO>) -> List<ContentCategory> {
    override fun invoke(list: List<ContentCategoryPO>): List<ContentCategory> {
        // ContentCategory takes its code in the constructor, which toContentCategories fills.
        return list.toContentCategories()
            .filter({ it.code != "0001" })
    }
}
