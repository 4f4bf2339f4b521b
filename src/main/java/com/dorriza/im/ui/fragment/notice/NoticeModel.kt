/*
 * Serves notice pages: loadNotices passes the page number straight to the injected repository and
 * returns its flow unchanged, so the model keeps no state.
 */
package com.dorriza.im.ui.fragment.notice

import android.app.Application
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.api.repo.NoticeRepo
import com.dorriza.im.model.Notice
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class NoticeModel @Inject constructor(
    app: Application,
    val noticeRepo: NoticeRepo
) : UIViewModel(app) {

    fun loadNotices(page: Int): Flow<PageResult<Notice>> {
        return noticeRepo.getNoticePage(page)
    }
}
