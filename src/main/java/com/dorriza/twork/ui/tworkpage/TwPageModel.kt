/*
 * Holds the filters for one paged list of order workers and turns them into a repository query
 * whenever a page is requested. The setters only store values and never start a request, so
 * callers set the filters first and then ask for a page. fetchPage reads the current state,
 * formats the dates, resolves the status through getStatusText and passes everything to
 * TwRepo.queryOrderWorkers.
 */
package com.dorriza.twork.ui.tworkpage

import android.app.Application
import com.dorriza.base.ktx.formatDate
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.twork.api.repo.TwRepo
import com.dorriza.twork.model.TwOrderWorker
import kotlinx.coroutines.flow.Flow
import java.util.Date

class TwPageModel(
    app : Application,
    val repo: TwRepo
) : UIViewModel(app) {

    private var keyword : String? = ""

    private var searchText :String? = null

    /**
     * Tab index: only 1 to 5 map to a built-in key, so 0 (the default) or any other value sends a
     * null status unless a translator is set.
     */
    private var status :Int = 0

    private var startDate : Date? = null

    private var endDate : Date? = null

    private var statusTranslator : ((Int) -> String)? = null

    fun fetchPage(
        page: Int,
        pageSize: Int
    ): Flow<PageResultImpl<TwOrderWorker>> {
        // These locals copy the fields as they are when the query is built, so a later setter call
        // does not change this request.
        val keyword = keyword
        val searchText = searchText
        val status = getStatusText()
        // Only the calendar day is sent, in yyyy-MM-dd form; a null date sends a null bound.
        val dateStart = startDate?.let { formatDate(it, "yyyy-MM-dd") }
        val dateEnd = endDate?.let { formatDate(it, "yyyy-MM-dd") }

        return repo.queryOrderWorkers(
            page,
            pageSize,
            startTime = dateStart,
            endTime = dateEnd,
            OrderType = searchText,
            keyword = keyword,
            status = status
        )
    }

    // A custom translator wins; otherwise the built-in status keys are used
    fun getStatusText() : String?{
        // The translator returns a non-null String, so once one is set the built-in keys are never
        // used; without one, status 3 gives "schedule".
        return this.statusTranslator?.invoke(status) ?: getStatusKey()
    }

    // Maps the tab index to the status key sent to the server
    fun getStatusKey() : String?{
        return when(status){
            1 -> "in_progress"
            2 -> "wait"
            3 -> "schedule"
            4 -> "finish"
            5 -> "expired"
            else -> null
        }
    }

    fun setEndDate(date : Date?){
        this.endDate = date
    }

    fun setStatus(status: Int) {
        this.status = status
    }

    fun setSearchText(searchText: String?) {
        this.searchText = searchText
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun setStartDate(date : Date?){
        this.startDate = date
    }

    /**
     * A translator cannot be cleared again, because this setter only accepts a non-null function.
     */
    fun setStatusTranslator(tran : (Int)-> String){
        this.statusTranslator = tran
    }


}
