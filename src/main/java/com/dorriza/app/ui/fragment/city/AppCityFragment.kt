/*
 * Lets the user pick an area from a list grouped by initial, or take the area found from the
 * device location, and returns the chosen Area as a fragment result before closing. reload asks
 * CityModel for the areas of the current countryCode and hands them to the adapter, which groups
 * them and collects each initial for IndexControl's side index. When shouldLocate is true,
 * onResume checks location services and permission, location() requests a fix, and getAddress
 * turns it into a locality off the main thread. The top row shows locationText, and tapping it
 * opens settings, asks for permission, retries, or returns the found area.
 */
package com.dorriza.app.ui.fragment.city

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.app.R
import com.dorriza.app.databinding.AppViewCityTopBinding
import com.dorriza.app.databinding.AppFragmentCityBinding
import com.dorriza.app.ktx.LocationHandler
import com.dorriza.app.ktx.getAddressFromLocation
import com.dorriza.app.model.Area
import com.dorriza.app.model.CountryFirstCode
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finishFragment
import com.dorriza.base.ktx.observeField
import com.dorriza.base.ktx.setFragmentResult
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.model.Group
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.recyclerview.ExpandRecyclerAdapter
import com.dorriza.base.utils.openLocationSettings
import com.dorriza.base.utils.openSettingsWithAppExtras
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class AppCityFragment : Hilt_AppCityFragment() {

    /**
     * Subclasses return false to skip locating on resume and to leave the top row without its
     * click handler.
     */
    open val shouldLocate: Boolean
        get() = true

    val handler by lazy {
        // The handler may be null, so every use goes through a null check before touching it.
        LocationHandler.obtain(requireContext())
    }

    val cityModel: CityModel by viewModels()
    /**
     * Filled by the adapter's toGroup and read by IndexControl; being a set, each initial is kept
     * once however many areas share it.
     */
    private val initials = mutableSetOf<String>()
    private val adapter = object : ExpandRecyclerAdapter<CountryFirstCode, Area>() {

        // Each area maps to a group named by its initial, and isSameGroup compares those names, so
        // areas with the same initial, including a null one, fall into one group.
        override fun toGroup(data: Area): CountryFirstCode {
            data.initial?.run {
                initials.add(this)
            }
            return CountryFirstCode().apply {
                name = data.initial
            }
        }

        override fun isSameGroup(group: Group<CountryFirstCode, Area>, groupData: CountryFirstCode): Boolean {
            return group.group?.name == groupData.name
        }

        override fun getChildViewType(groupPosition: Int, childPosition: Int): Int {
            return R.layout.app_view_item_city

        }

        override fun bindChild(
            viewBinding: ViewDataBinding,
            groupPosition: Int,
            childPosition: Int,
            childData: Area
        ) {
            super.bindChild(viewBinding, groupPosition, childPosition, childData)
            // A tap on a city row returns that area at once.
            viewBinding.root.setThrottledClick {
                finishWithArea(childData)
            }
        }

        override fun getGroupViewType(groupPosition: Int): Int {
            return R.layout.app_view_item_city_group
        }
    }

    private val binding by dataBinding<AppFragmentCityBinding>(R.layout.app_fragment_city)

    /**
     * Request code 100 is the location request and asks for coarse and fine location together; any
     * other code needs nothing.
     */
    override fun requirePermissions(requestCode: Int): Array<String> {
        return if (requestCode == 100) {
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        } else emptyArray()
    }

    /**
     * Locates straight after the grant instead of waiting for the next resume.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        location()
    }

    //检查位置
    fun checkLocationAndLocate() {
        // Services are checked before permission, so with location off only the disabled text is
        // shown; without permission this only shows a message and leaves the request to a tap on
        // the top row.
        if (handler == null || handler?.isLocationEnabled() != true) {
            cityModel.locationText.set(stringOf(R.string.app_un_location))
        } else {
            if (hasPermissions(100)) {
                location()
            } else {
                cityModel.locationText.set(stringOf(R.string.app_not_auth_location_permission))
            }
        }
    }

    /**
     * Callers check hasPermissions(100) before calling this.
     */
    @SuppressLint("MissingPermission")
    private fun location() {
        //定位并回调
        handler?.requestLocation(null) { location ->
            if (location == null) {
                cityModel.locationText.set(stringOf(R.string.app_location_fail))
                // A non-null Area is stored instead of null so the top-row tap takes its retry
                // branch rather than the still-positioning toast.
                cityModel.area = Area()
                return@requestLocation
            }
            location.run {
                //拿到经纬度
                cityModel.latitude = latitude
                cityModel.longitude = longitude

                // The lookup runs in the fragment's lifecycle scope, so it waits until the
                // fragment is at least created and stops when it is destroyed.
                lifecycleScope.launchWhenCreated {
                    var address = getAddress(cityModel.latitude, cityModel.longitude)
                    if (address == null) {
                        // A failed lookup counts as a failed fix, so the row retries when tapped.
                        cityModel.locationText.set(stringOf(R.string.app_location_fail))
                        cityModel.area = Area()
                        return@launchWhenCreated
                    }
                    cityModel.area = Area().apply {
                        name = address
                    }
                    cityModel.locationText.set(String.format(stringOf(R.string.app_location_format), address))
                }

            }
        }

        // Set right after the request is issued; the callback later replaces it with the result or
        // the failure text.
        cityModel.locationText.set(stringOf(R.string.app_positioning))
    }

    /**
     * A failed load leaves the current list as it is, while a successful load with null data
     * clears it.
     */
    fun reload() {
        lifecycleScope.launchWhenCreated {
            val resource = cityModel.loadAreas()
            if (resource.status == SUCCESS) {
                adapter.setData(resource.data ?: emptyList())
            }
        }
    }

    /**
     * The area travels under the "area" extra and may be null.
     */
    fun finishWithArea(area: Area?) {
        val data = Intent().apply {
            putExtra("area", area)
        }
        setFragmentResult(Activity.RESULT_OK, data)
        finishFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screens re-checks services and
        // permission and locates again.
        if (shouldLocate) {
            checkLocationAndLocate()
        }
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        val recyclerView = binding.list
        recyclerView.adapter = adapter
        recyclerView.layoutManager = object : LinearLayoutManager(requireContext()) {
            init {
                orientation = VERTICAL
            }

            // Makes smooth scrolls put the target item at the top of the list rather than just
            // bringing it into view.
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: RecyclerView.State?,
                position: Int,
            ) {
                val linearSmoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    // snap the target item to the start
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }

                    override fun getHorizontalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        // A new country code reloads the list for that country.
        cityModel.countryCode.observeField(this) {
            reload()
        }

        binding.index.setTextColor(colorOf(R.color.colorPrimary))
        // IndexControl gets the same set the adapter fills while grouping areas.
        IndexControl(recyclerView, binding.index, binding.text, initials)
        reload()
    }


    override fun createTopView(group: ViewGroup?): View {
        val topBinding = DataBindingUtil.inflate<AppViewCityTopBinding>(layoutInflater, R.layout.app_view_city_top, group, false)
        topBinding.backButton.setThrottledClick {
            finishFragment()
        }
        topBinding.setModel(cityModel)
        // Without shouldLocate the title keeps its layout visibility and no click handler.
        if (shouldLocate) {
            topBinding.titleText.visibility = View.VISIBLE
            topBinding.titleText.setThrottledClick {
                //触发手动定位

                if (handler == null || handler?.isLocationEnabled() != true) {
                    requireContext().openLocationSettings()
                    return@setThrottledClick
                }
                if (!hasPermissions(100)) {
                    requestMissingPermissions()
                    return@setThrottledClick
                }

                // A null area means no fix has arrived yet, an area with an empty name means
                // locating failed and is retried, and a named area is returned.
                if (cityModel.area != null) {
                    if (cityModel.area?.name.isNullOrEmpty()) {
                        location()
                    } else {
                        finishWithArea(cityModel.area)
                    }
                } else {
                    showToast(stringOf(R.string.app_positioning))
                }

            }
        }
        return topBinding.root
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionsDenied(requestCode, permissions)
        // Any denial sends the user to the system settings screen.
        requireContext().openSettingsWithAppExtras(Settings.ACTION_SETTINGS)
    }


    /**
     * Open so subclasses can supply their own lookup; the geocoding runs on the IO dispatcher and
     * only the locality is kept, giving null when the lookup yields none.
     */
    open suspend fun getAddress(latitude: Double?, longitude: Double?): String? {
        return withContext(Dispatchers.IO) { requireContext().getAddressFromLocation(latitude, longitude)?.locality }
    }

}
