/*
 * Holds the home screen's search state: location, work type, selected job types, settlement type
 * and sort choice. The build methods rewrite the isSelect flags of shared option objects to match
 * that state, then return copies for display. Sort options are fixed. Filter categories pair the
 * work-type and settlement options. Job types come from the settings repository with an
 * unrestricted entry prepended.
 */
package com.talberia.user.ui.fragment.home

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.viewmodel.UIViewModel
import com.talberia.user.model.FilterCategory
import com.talberia.user.model.HomeCategory

@HiltViewModel
class HomeModel @Inject constructor(app: Application, repo: SettingRepo) : UIViewModel(app) {

    val settingRepo: SettingRepo = repo

    var latitude: Double? = null
    var longitude: Double? = null
    var address: String? = null
    var workType: String = "all" // all/short_work/long_work
    /**
     * Starts as one empty string, so buildJobTypes marks any job type whose type is empty as
     * selected.
     */
    var selectedJobTypes: Array<String> = arrayOf("")
    var settlementType: String = ""

    var locationLabel: ObservableField<String> = ObservableField()
        private set

    val jobTypes: MutableList<HomeCategory> = mutableListOf()

    val sortLabel: ObservableField<String> = ObservableField("综合排序")
    val sortIndex: ObservableInt = ObservableInt(0)
    /**
     * Positions in this list are the values sortIndex holds, and the empty type is the default and
     * starts selected.
     */
    val sortOptions = listOf("", "nearest", "latest", "maxPrice").map { type ->
        val name = when (type) {
            "nearest" -> "距离优先"
            "latest" -> "最新发布"
            "maxPrice" -> "工价优先"
            else -> "综合排序"
        }
        HomeCategory(
            name = name,
            type = type,
            isSelect = type == ""
        )
    }

    private val workTypeOptions = listOf("all", "long_work", "short_work").map { type ->
        val name = when (type) {
            "long_work" -> "长工"
            "short_work" -> "短工"
            else -> "不限"
        }
        HomeCategory(
            name = name,
            type = type
        )
    }

    private val settlementOptions = listOf("", "day", "week", "half_month", "month").map { type ->
        val name = when (type) {
            "day" -> "日结"
            "week" -> "周结"
            "half_month" -> "半月结"
            "month" -> "月结"
            else -> "不限"
        }
        HomeCategory(
            name = name,
            type = type
        )
    }

    /**
     * The type field, 0 or 1, tells buildFilterCategories whether to match workType or
     * settlementType.
     */
    private val filterCategories = listOf(
        FilterCategory(
            title = "工作性质",
            type = 0,
            categories = workTypeOptions
        ),
        FilterCategory(
            title = "结算类型",
            type = 1,
            categories = settlementOptions
        )
    )

    // Selecting the current sort again resets it to the default one
    fun toggleSort(index: Int) {
        // For example, with sortIndex 2, toggleSort(2) sets 0 and toggleSort(3) sets 3.
        sortIndex.set(if (index == sortIndex.get()) 0 else index)
    }

    fun buildFilterCategories(): List<FilterCategory> {
        filterCategories.forEach { filter ->
            if (filter.type == 0) {
                filter.categories.forEach { category ->
                    category.isSelect = false
                    if (category.type == workType) {
                        category.isSelect = true
                    }
                }
            }
            if (filter.type == 1) {
                filter.categories.forEach { category ->
                    category.isSelect = false
                    if (category.type == settlementType) {
                        category.isSelect = true
                    }
                }
            }
        }
        // copy() is shallow, so the returned filters share the same HomeCategory objects, whose
        // flags the next call rewrites.
        return filterCategories.map { it.copy() }
    }

    fun buildJobTypes(): List<HomeCategory> {
        jobTypes.forEach {
            it.isSelect = false
            // Every item whose type appears in selectedJobTypes is marked, so several can be
            // selected at once.
            selectedJobTypes.forEach { type ->
                if (it.type == type) {
                    it.isSelect = true
                }
            }
        }
        // Each copy carries its own isSelect, so later changes to the returned items leave
        // jobTypes untouched.
        return jobTypes.map { it.copy() }
    }

    suspend fun fetchJobTypes(): Resource<List<HomeCategory>?> {
        // Missing names or values become empty strings and a null list stays null, and params A
        // and B yield 不限, A, B.
        return settingRepo.getParams("job_type").map {
            (it?.map { param ->
                HomeCategory(param.name ?: "", param.value ?: "")
            })?.toMutableList()?.apply {
                add(0, HomeCategory("不限"))
            }
        }
    }
}
