/*
 * Requests one page of notices from NoticeService and returns it as a Flow, converting the data
 * into Notice models and any nested ServerPO values into Server models.
 */
package com.dorriza.im.api.repo

import android.content.Context
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.im.api.service.NoticeService
import com.dorriza.im.model.Notice
import com.dorriza.im.model.Server
import com.dorriza.im.model.po.ServerPO
import com.dorriza.base.network.data.copy.dataCopy
import kotlinx.coroutines.flow.Flow

class NoticeRepo(context: Context) : BaseRepo(context) {

    /**
     * 公告分页列表（带分页）
     */
    fun getNoticePage(
        page: Int,
        pageSize: Int = 15
    ): Flow<PageResult<Notice>> {
        // Each getNoticePage call fetches the service again; leaving out pageSize requests 15
        // items.
        return noticeService()
            .getNoticePage(page = page, pageSize = pageSize)
            .dataMap {
                // Nested values whose type does not match are converted: servers become Server models
                it.dataCopy<Notice> { value ->
                    if (value is ServerPO) value.dataCopy<Server>() else value
                }
            }
    }

    /**
     * Gets the service from BaseRepo's getService by its Kotlin class.
     */
    fun noticeService(): NoticeService {
        return getService(kClass = NoticeService::class)
    }
}
