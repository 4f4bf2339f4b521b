/*
 * Holds the city picker's shared state: the last coordinates, the area found from them, the
 * country whose areas are listed, and the location text bound to the top row.
 */
package com.dorriza.app.ui.fragment.city

import android.app.Application
import androidx.databinding.ObservableField
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.Area
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel

class CityModel(app: Application, private val repo: SettingRepo) : UIViewModel(app) {

    //经纬度
    var latitude: Double? = null
    var longitude: Double? = null
    //区域
    var area: Area? = null
    val countryCode = ObservableField<String>()
    val locationText = ObservableField<String>()

    suspend fun loadAreas(): Resource<List<Area>> {
        // Passes the current countryCode, which stays null until set.
        return repo.getAreas(countryCode.get())
    }

}
