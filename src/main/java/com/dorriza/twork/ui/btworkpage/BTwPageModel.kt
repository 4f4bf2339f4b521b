/*
 * Holds the filters for one paged order list, turns them into repository queries and sends status
 * changes for single orders. The owning screen sets status, name, dates and keyword, then calls
 * fetchOrders for each page. fetchOrders reads those fields at call time, and statusCode maps the
 * numeric status to the query value.
 */
package com.dorriza.twork.ui.btworkpage

import android.app.Application
import com.dorriza.base.ktx.formatDate
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.twork.api.repo.BTwOrderRepo
import com.dorriza.twork.model.TwOrder
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class BTwPageModel @Inject constructor(
    app: Application,
    private val orderRepo: BTwOrderRepo,
) : UIViewModel(app) {
    var status = 0
    var name: String? = null
    var startDate: Date? = null
    var endDate: Date? = null
    var statusFormatter: ((Int) -> String)? = null
    var keyword: String? = ""
    fun fetchOrders(page: Int, size: Int): Flow<PageResultImpl<TwOrder>> {
        // Only the day part of each bound is sent, in yyyy-MM-dd form; a null date sends a null
        // bound.
        val start = startDate?.let { formatDate(it, "yyyy-MM-dd") }
        val end = endDate?.let { formatDate(it, "yyyy-MM-dd") }
        return orderRepo.queryOrders(
            page = page,
            pageSize = size,
            startTime = start,
            endTime = end,
            keyword = keyword,
            region = "planTitle",
            OrderType = name,
            status = statusCode()
        )
    }

    /**
     * A set statusFormatter takes precedence whenever it returns a non-null value. If it returns
     * null or is unset, the table below applies. Status 0 or any value outside 1 to 4 yields null.
     * For example, status 2 gives "applying", while 0 sends a null status.
     */
    fun statusCode() = statusFormatter?.invoke(status) ?: when (status) {
        1 -> "in_progress"
        2 -> "applying"
        3 -> "finish"
        4 -> "stop"
        else -> null
    }

    //订单状态
    fun updateStatus(orderId: Long, status: String, onDone: () -> Unit = {}, onSuccess: () -> Unit) {

        // A successful response runs onSuccess. Otherwise the response message is shown as a toast
        // and onSuccess is not called. onDone runs after either, and after a failed request.
        launchApi() {
            try {
                val response = orderRepo.updateStatus(orderId, status)
                if (response.status == SUCCESS) {
                    onSuccess()
                } else {
                    dispatchToast(response.message)
                }
            } finally {
                onDone()
            }
        }
    }
}
