/*
 * Builds the tab list for the content view screen by pairing two string-array resources index by
 * index, and marks the first tab as selected.
 */
package com.dorriza.content.ui.fragment.content.view

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.R
import com.dorriza.content.model.ViewTab
import javax.inject.Inject

class ViewModel @Inject constructor(
    app: Application
) : UIViewModel(app) {

    private val tabNames: Array<String> = app.getStringArray2(R.array.content_view_tab_names)
    private val tabTypes: Array<String> = app.getStringArray2(R.array.content_view_tab_types)

    fun getTab(): LiveData<List<ViewTab>> = liveData {
        val tabs = tabNames.mapIndexed { index, name ->
            val type = tabTypes[index]
            ViewTab().apply {
                if (index == 0) isSelect = true
                this.name = name
                this.type = type
            }
        }
        emit(tabs)
    }
}
