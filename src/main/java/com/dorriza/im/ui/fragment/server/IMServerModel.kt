/*
 * Holds the service id and title read from a fragment's argument bundle, and turns paging requests
 * into repository notice queries for that service. readExtras must run before loadNotices, or the
 * queries go out with serviceId 0.
 */
package com.dorriza.im.ui.fragment.server

import android.app.Application
import android.os.Bundle
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.model.ServerNotice
import kotlinx.coroutines.flow.Flow

class IMServerModel(app: Application, private val imRepo: IMRepo) : UIViewModel(app) {

    var serviceId = 0L

    private var title: String? = ""


    fun getTitle(): String? {
        return title
    }

    fun loadNotices(offset: Int, size: Int = 1): Flow<PageResult<ServerNotice>> {
        return imRepo.getServerNotices(offset, serviceId, size)
    }



    fun readExtras(extra: Bundle) {

        // A missing key yields 0L, the same as the field's starting value.
        serviceId = extra.getLong("serviceId")
        extra.getString("style", "card")

        title = extra.getString("title")
    }
}
