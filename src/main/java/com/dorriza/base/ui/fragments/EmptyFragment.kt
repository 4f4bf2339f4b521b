package com.dorriza.base.ui.fragments

import com.dorriza.base.ktx.emptyPageFlow
import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.api.page.PageResult
import kotlinx.coroutines.flow.Flow

/**
 * Placeholder page used when a pager item is null; its onRequestData always returns the flow from
 * emptyPageFlow.
 */
class EmptyFragment : PageFragment<BaseModel>() {
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<BaseModel>> {
       return emptyPageFlow()
    }
}
