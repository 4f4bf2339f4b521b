/*
 * Holds the plan-list filter state and turns one page request into a repository query: callers set
 * the fields first, then fetchPlanPage passes all of them, with page and size, to queryPlans in a
 * fixed positional order.
 */
package com.dorriza.twork.ui.plan

import android.app.Application
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.twork.api.repo.TwRepo
import com.dorriza.twork.model.TwPlan
import kotlinx.coroutines.flow.Flow

class TwPlanModel(app: Application, private val repo: TwRepo) : UIViewModel(app) {

    var collect = false

    var city = ""

    var title: String? = null

    var sort = "desc"

    var sortBy: String? = null

    var keyword: String? = null

    var jobNature: String? = null

    var jobTypes: Array<String>? = null

    var lat: Double? = null
    var lng: Double? = null
    var settleType: String? = null

    fun fetchPlanPage(page: Int, size: Int): Flow<PageResultImpl<TwPlan>> {
        return repo.queryPlans(city, page, size, collect, keyword, jobNature, jobTypes, lat, lng,settleType,sort,sortBy)
    }

}
