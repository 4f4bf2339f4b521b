package com.dorriza.twork.api.repo

import android.content.Context
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.twork.api.TwPlanService
import com.dorriza.twork.api.TworkOrderService
import com.dorriza.twork.model.TwOrderWorker
import com.dorriza.twork.model.TwPlan
import kotlinx.coroutines.flow.Flow

/**
 * Repository for worker order lists and plan lists, each built on a separate service.
 */
class TwRepo(context: Context) : BaseRepo(context) {

    private val service by findService<TworkOrderService>()

    private val pService by findService<TwPlanService>()


    /**
     * Unlike queryOrders, extra defaults to "in_progress": with no status given, the list shows
     * orders in progress, unless the caller passes extra = null.
     */
    fun queryOrderWorkers(
        page: Int,
        pageSize: Int = 15,
        keyword: String? = null,
        OrderType: String? = null,
        WorkerId: Long? = null,
        status: String? = null,
        startTime: String? = null,
        endTime: String? = null,
        region: String? = null,
        sort: String? = null,
        extra: String? = "in_progress",
    ): Flow<PageResultImpl<TwOrderWorker>> {
        // Same keys as BTwOrderRepo.queryOrders, under the worker list's date names.
        return service.fetchWorkerOrders(
            page = page,
            pageSize = pageSize,
            orderStartDate = startTime,
            orderEndDate = endTime,
            departId = WorkerId,
            jobNature = null,
            jobType = OrderType,
            keyword = keyword,
            keywordType = region,
            settleType = sort,
            status = status ?: extra
        )
    }


    fun queryPlans(
        city: String,
        page: Int,
        pageSize: Int,
        crossCity: Boolean,
        keyword: String?,
        type: String?,
        tags: Array<String>?,
        lat: Double?,
        lng: Double?,
        region: String?,
        sort: String,
        extra: String?
    ): Flow<PageResultImpl<TwPlan>> {
        // The service takes crossCity (collected plans only) as a number: true is sent as 1 and
        // false as 0. type is the job nature, tags the job types, region the settle type and
        // extra the sort key.
        return pService.fetchPlans(
            city = city,
            page = page,
            pageSize = pageSize,
            isCollect = if (crossCity) 1 else 0,
            keyword = keyword,
            jobNature = type,
            jobTypes = tags ?: emptyArray(),
            lat = lat,
            lng = lng,
            settleType = region,
            sort = sort,
            sortBy = extra
        )
    }

}
