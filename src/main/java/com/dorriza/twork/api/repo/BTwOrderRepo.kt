package com.dorriza.twork.api.repo

import android.content.Context
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.twork.api.TworkOrderService
import com.dorriza.twork.model.TwOrder
import kotlinx.coroutines.flow.Flow

/**
 * 工单列表仓库
 */
class BTwOrderRepo(context: Context) : BaseRepo(context) {

    private val service by findService<TworkOrderService>()


    /**
     * Returns the service's paged flow unchanged; every filter left null is passed through as null
     * and pageSize defaults to 15.
     */
    fun queryOrders(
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
        extra: String? = null,
    ): Flow<PageResultImpl<TwOrder>> {
        // Each filter goes to its own query key by name: OrderType is the job type, region the
        // keyword type, sort the settle type, and extra the status when none is given.
        return service.fetchOrders(
            page = page,
            pageSize = pageSize,
            startDay = startTime,
            endDay = endTime,
            departId = WorkerId,
            jobNature = null,
            jobType = OrderType,
            keyword = keyword,
            keywordType = region,
            settleType = sort,
            status = status ?: extra
        )
    }


    /**
     * Runs the status change inside withApiContext and hands back its Resource, so callers suspend
     * until the request completes.
     */
    suspend fun updateStatus(id: Long, status: String): Resource<Any> {
        return withApiContext {
            service.updateOrderStatus(
                id,
                status
            )
        }
    }

}
