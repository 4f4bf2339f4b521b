/*
 * Keeps the report target and two trigger-driven pipelines. One fetches the report types for the
 * current target; the other sends a report built from a type id, optional content and images, plus
 * the target's id and name. Callers set the target with loadTarget, then fire the pipelines
 * through loadReportTypes or submitReport. The getters start each pipeline before returning it as
 * LiveData.
 */
package com.dorriza.content.ui.dialog.report

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.start
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ReportRepo
import com.dorriza.content.model.ReportType
import com.dorriza.content.model.enumType.ReportTarget
import com.dorriza.content.model.enumType.ReportUser
import com.dorriza.content.model.from.ReportFrom

class ReportModel(app: Application, repo: ReportRepo) : UIViewModel(app) {

    private val repo: ReportRepo = repo
    /**
     * Stays ReportUser until loadTarget replaces it.
     */
    private var target: ReportTarget =ReportUser
    private val reportTypeList =
        SimpleTrans.live<Any?, List<ReportType>> {_->
            repo.getReportTypes(getTarget())
        }

    private val submitTrans =
        SimpleTrans.live<Pair<Pair<Long,String?>,String?>, Resource<Any>> {
            repo.report(
                ReportFrom(
                    it.first.first,
                    getTarget().targetId,
                    getTarget().name,
                    it.first.second?:"",
                    it.second?:""
                )
            )
        }


    fun getReportTypeList(): LiveData<List<ReportType>> {
        reportTypeList.start()
        return reportTypeList
    }

    fun getSubmitTrans(): LiveData<Resource<Any>> {
        submitTrans.start()
        return submitTrans
    }

    fun getTarget(): ReportTarget {
        return target
    }

    fun loadTarget(savedInstanceState: Bundle) {
        // A parcelable target stored under "reportTarget" wins. Otherwise the target is built from
        // "reportType" and "reportTargetId", which default to "" and 0 when absent.
        var target = savedInstanceState.getParcelable("reportTarget") as? ReportTarget
        if(target == null){
            target = ReportTarget.getTarget(savedInstanceState.getString("reportType",""),savedInstanceState.getLong("reportTargetId",0))
        }
        this.target =target
    }

    fun submitReportType(id: Long) {
        // A type-only report, with no content and no images.
        submitReport(id, null, null)
    }

    fun submitReport(id: Long, content: String?, images: String?) {
        submitTrans.trigger(Pair(Pair(id, content), images))
    }


    fun loadReportTypes() {
        reportTypeList.trigger(null)
    }

}
