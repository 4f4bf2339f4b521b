/*
 * Builds the tab list for the order screen from a string array resource, turning each title into a
 * tab model whose first entry starts selected.
 */
package com.talberia.user.twork.ui.twork

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.Application
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.start
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.ui.model.TabBaseModel
import com.talberia.corp.twork.R

@HiltViewModel
class TworkModel @Inject constructor(
    val app: Application
) : UIViewModel(app) {

    private val tabTitles: Array<String> by lazy {
        app.getStringArray2(R.array.tw_order_tabs)
    }

    // one tab per title, the first one selected
    private val tabs = SimpleTrans.create { input: Array<String> ->
        var n = 0
        input.map {
            val item = TabBaseModel()
            item.name = it
            // n++ == 0 compares before incrementing, so for three titles the flags come out true,
            // false, false.
            item.isSelect = n++ == 0
            item
        }
    }

    /**
     * Kept below tabs, since initializers run in declaration order.
     */
    init {
        tabs.trigger(tabTitles)
    }

    val tabItems: LiveData<List<TabBaseModel>>
        get() {
            tabs.start(tabTitles)
            return tabs
        }
}
