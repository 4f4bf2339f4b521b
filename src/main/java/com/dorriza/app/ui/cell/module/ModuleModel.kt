/*
 * Keeps one module cell's settings and fetches its pages. loadConfig reads "configKey" and
 * "columnId" from the extras and falls back to a default ModuleConfig when no module matches.
 * loadPages uses the column id as set at call time, so loadConfig has to run first. pagerHeight is
 * written by the page adapter and observed by the cell.
 */
package com.dorriza.app.ui.cell.module

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.app.AppConfig
import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.model.ModuleConfig
import com.dorriza.app.model.ModulePage
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel

class ModuleModel(app: Application, private val repo: AppRepo) : UIViewModel(app) {


    fun loadPages(columns: Int, row: Int): LiveData<Resource<List<ModulePage>>> =
        repo.getModuleList(columnId, columns, row)

    /**
     * Stays 0 until loadConfig; Bundle.getLong also gives 0 when "columnId" is missing.
     */
    private var columnId: Long = 0

    var config: ModuleConfig = ModuleConfig()
        private set

    /**
     * ViewPager 的高度
     * */
    val pagerHeight = MutableLiveData<Int>()

    fun loadConfig(extra: Bundle) {
        val configKey = extra.getString("configKey")
        columnId = extra.getLong("columnId")
        config = AppConfig.modules[configKey] ?: ModuleConfig()
    }
}
