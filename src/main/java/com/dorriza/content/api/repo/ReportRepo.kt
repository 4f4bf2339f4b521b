/*
 * Fetches report types for a target and submits reports, exposing both results to callers as
 * LiveData built from the service calls.
 */
package com.dorriza.content.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.content.api.service.ReportService
import com.dorriza.content.model.ReportType
import com.dorriza.content.model.enumType.ReportTarget
import com.dorriza.content.model.from.ReportFrom

class ReportRepo(context: Context) : BaseRepo(context) {
    val service by findService<ReportService>()

    fun getReportTypes(type: ReportTarget): LiveData<List<ReportType>> {
        // The enum constant's name is both the request argument and part of the cache key, so
        // renaming a ReportTarget constant changes both.
        val networkResult = service.getReportTypes(type.name)
        // Report types are cached per target
        return networkResult.cache(
            "report_${type.name}",
            Both
        ).mapResult()
    }

    fun report(
        from: ReportFrom
    ): LiveData<Resource<Any>> {
        // The submitted form is passed to the service unchanged.
        return service.submitReport(from).mapResource()
    }
}
