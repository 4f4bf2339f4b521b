/*
 * Routed city page that supplies its address by reverse-geocoding the city model's coordinates
 * through an Amap location handler on the IO dispatcher. The handler is created while the content
 * view is built, so getAddress works only after onCreateContentView has run.
 */
package com.talberia.user.app.ui

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.amap.location.AmapLocationHandler
import com.dorriza.base.ktx.colorOf
import com.talberia.user.app.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
@Route(path = "/app/city-page")
class CityFragment : Hilt_CityFragment() {
    init {
        // The status bar color is set to backgroundSub at construction, before any view exists.
        statusBar {
            backgroundColor(colorOf(R.color.backgroundSub))
        }
    }
    lateinit var aLocationHandler: AmapLocationHandler

    // The passed coordinates are not used; the address is resolved from the city model.
    override suspend fun getAddress(longitude: Double?, latitude: Double?): String? = withContext(Dispatchers.IO) {
        // A missing coordinate falls back to 0.0; latitude is passed first and longitude second.
        aLocationHandler.reverseGeocodeCity(cityModel.latitude ?: 0.0, cityModel.longitude ?: 0.0)
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        // Runs after super so the base view setup finishes first; a getAddress call before this
        // point throws because the lateinit handler is still unset.
        aLocationHandler = AmapLocationHandler.obtain(requireContext())
    }
}
