/*
 * Builds the home screen: a search bar, scan and location buttons, three drop-down panels (sort,
 * job type, filter) over the top container, and an embedded plan list as a child fragment. Panel
 * choices are written into HomeModel, and navigateToPlanList then posts the current coordinates,
 * sort key, job types, city and settlement type to that child fragment. HomeModel.sortIndex
 * selects which panel is visible, and its observer also reloads panel data and flips the arrow
 * icons. Location comes from a permission check, a device fix and a reverse-geocoded city name,
 * and each finished lookup refreshes the list again.
 */
package com.talberia.user.ui.fragment.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.statusBar
import com.dorriza.amap.location.AmapLocationHandler
import com.dorriza.app.model.Area
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.fragmentBinding
import com.dorriza.base.ktx.getDrawable
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.observeInt
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.postEvent
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.power.startSearchPageFromFragment
import com.dorriza.base.power.picture.scanWithPermission
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.talberia.user.R
import com.talberia.user.databinding.FragmentHomeBinding
import com.talberia.user.databinding.ViewCategoryPanelBinding
import com.talberia.user.databinding.ViewFliterHomePanelBinding
import com.talberia.user.databinding.ViewItemFilterBinding
import com.talberia.user.model.FilterCategory
import com.talberia.user.model.HomeCategory
import com.talberia.user.twork.ui.plan.TwPlanListFragment
import com.talberia.user.util.LocationHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 首页
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * 地址定位
     */
    lateinit var aLocationHandler: AmapLocationHandler

    /**
     * 视图模型
     */
    val viewModel by viewModels<HomeModel>()

    /**
     * 绑定
     */
    val binding by fragmentBinding<FragmentHomeBinding>(R.layout.fragment_home)

    /**
     * 状态栏管理
     */
    val statusBar: Bar by statusBar {
        // Passes false to setLightStatusBars, and the status bar height is later added to the
        // search bar's top margin so it sits below the bar.
        setLightStatusBars(false)
    }

    /**
     * Created on first use and then reused, so the fragment placed in R.id.content and the target
     * of postEvent are the same instance.
     */
    val fragment by lazy {
        createFragment(TwPlanListFragment::class, null)
    }

    /**
     * Job type grid. It allows several selections, but the entry with an empty type excludes all
     * the others.
     */
    private val jAdapter: SimpleAdapter<HomeCategory> =
        object : SimpleAdapter<HomeCategory>() {
            override fun getLayoutId(position: Int, viewType: Int) =
                R.layout.view_item_home_plan_type

            override fun onBindData(binding: ViewDataBinding?, item: HomeCategory, position: Int) {
                super.onBindData(binding, item, position)
                // Example with types ["", "a", "b"] and "" selected: tapping "a" deselects "",
                // then selects "a". Tapping "" clears every entry and then flips "" from false to
                // true, so tapping "" always leaves only "" selected.
                binding?.root?.setThrottledClick {
                    // 空类型表示“全部”，与其他类型互斥
                    if (item.type.isEmpty()) {
                        dataList.forEach {
                            it.isSelect = false
                        }
                    } else {
                        dataList.find { it.type.isEmpty() }?.isSelect = false
                    }
                    item.isSelect = !item.isSelect
                    notifyDataChanged()
                }
            }
        }

    /**
     * Sort grid with a single choice. Each tap both applies the choice and refreshes the list,
     * with no confirm step.
     */
    val sAdapter: SimpleAdapter<HomeCategory> =
        object : SimpleAdapter<HomeCategory>() {
            override fun getLayoutId(position: Int, viewType: Int) =
                R.layout.view_item_home_plan_type

            override fun onBindData(binding: ViewDataBinding?, item: HomeCategory, position: Int) {
                super.onBindData(binding, item, position)
                binding?.root?.setThrottledClick {
                    dataList.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true

                    // The chosen type is stored in address, and navigateToPlanList sends it as
                    // "sortBy".
                    viewModel.address = item.type
                    //显示的文字
                    viewModel.sortLabel.set(item.name)

                    // Passes the same index the sort button uses, so HomeModel handles this tap
                    // like a second press of that button.
                    viewModel.toggleSort(1)
                    navigateToPlanList()
                    notifyDataChanged()
                }
            }
        }

    /**
     * Filter panel list. Each FilterCategory row is one group, and it gets a nested grid of its
     * categories.
     */
    private val fAdapter: SimpleAdapter<FilterCategory> =
        object : SimpleAdapter<FilterCategory>() {
            override fun getLayoutId(position: Int, viewType: Int) =
                R.layout.view_item_filter

            override fun onBindData(binding: ViewDataBinding?, item: FilterCategory, position: Int) {
                super.onBindData(binding, item, position)
                val binding = (binding as ViewItemFilterBinding)
                // A new inner adapter is built on every bind. It shares the category objects in
                // item.categories, so selections survive rebinding and the confirm and reset
                // buttons can read them.
                val adapter = object : SimpleAdapter<HomeCategory>() {
                    override fun getLayoutId(position: Int, viewType: Int) =
                        R.layout.view_item_home_plan_type

                    override fun onBindData(binding: ViewDataBinding?, item: HomeCategory, position: Int) {
                        super.onBindData(binding, item, position)
                        binding?.root?.setThrottledClick {
                            // Single choice within one group only. Other groups use their own
                            // inner adapters and are not affected.
                            dataList.forEach {
                                it.isSelect = false
                            }
                            item.isSelect = true
                            notifyDataChanged()
                        }
                    }
                }
                adapter.setData(item.categories)
                binding.category.adapter = adapter
            }
        }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        aLocationHandler = AmapLocationHandler.obtain(requireContext())
        binding.model = viewModel
        // Adds the status bar height to whatever top margin the layout already gave the search
        // bar.
        binding.search.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin += statusBar.getStatusBarHeight()
        }

        (binding.scan.parent as View).setThrottledClick {
            scanWithPermission()
        }

        binding.location.setThrottledClick {
            // With the permission, the city picker opens at once. Without it, the request goes out
            // first, and onPermissionsGranted or onPermissionsDenied then opens the picker.
            if (hasPermissions(100)) {
                toCityPage()
            } else {
                requestMissingPermissions()
            }
        }

        binding.search.setThrottledClick {
            // The coordinates are read at tap time, so before the first fix completes they hold
            // whatever HomeModel starts with.
            startSearchPageFromFragment(
                *arrayOf<View>(it, binding.icon, binding.edit),
                readyPath = "/project/ready-page",
                resultPath = "/tw/plan-page?lat=${viewModel.latitude}&lng=${viewModel.longitude}"
            )
        }

        binding.sortType.setThrottledClick {
            viewModel.toggleSort(1)
        }

        binding.jobType.setThrottledClick {
            viewModel.toggleSort(2)
        }

        binding.filter.setThrottledClick {
            viewModel.toggleSort(3)
        }

        val topContainer = binding.top

        val jobPanel = initJobPanel(topContainer)
        val sortPanel = initSortPanel(topContainer)
        val filterPanel = initFilterPanel(topContainer)

        // Panels added later are drawn above earlier ones, so the draw order is job, filter, sort.
        topContainer.addView(jobPanel)
        topContainer.addView(filterPanel)
        topContainer.addView(sortPanel)

        // The arrow set in jobTypeIcon is drawn on sortType, and otherIcon is drawn on jobType.
        // Index 2 reloads the job grid. Every other value, including 0 and null, reloads the
        // filter groups, which rebuilds their selection state from HomeModel.
        viewModel.sortIndex.observeInt(this) {
            var otherIcon = R.drawable.tw_ic_down
            var jobTypeIcon = R.drawable.tw_ic_down

            when (it) {
                1 -> {
                    jobTypeIcon = R.drawable.tw_ic_up
                }

                2 -> {
                    otherIcon = R.drawable.tw_ic_up
                    jAdapter.setData(viewModel.buildJobTypes())
                }

                else -> {
                    fAdapter.setData(viewModel.buildFilterCategories())
                }
            }

            // A null index is treated as 0, which hides every panel.
            setPanelVisibility(sortPanel, jobPanel, filterPanel, it ?: 0)
            setEndDrawable(binding.sortType, jobTypeIcon)
            setEndDrawable(binding.jobType, otherIcon)
        }

        // Hides all three panels before any index has been observed.
        setPanelVisibility(sortPanel, jobPanel, filterPanel, 0)

        childFragmentManager.beginTransaction().apply {
            replace(R.id.content, fragment)
            commit()
        }

        // Starts a fix only if permission is already granted. Otherwise location is fetched only
        // after a grant made through the location button.
        requestLocation()
    }

    private fun setEndDrawable(view: TextView, resId: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(
            null, null, getDrawable(requireContext(), resId), null
        )
    }

    /**
     * Index 1 shows the first argument, 2 the second and 3 the third, and any other value hides
     * all three. Callers pass the sort panel first, so 1 shows the sort panel and 2 the job panel.
     */
    private fun setPanelVisibility(jobPanel: View, sortPanel: View, filterPanel: View, index: Int) {
        val (jobVisible, sortVisible, filterVisible) = when (index) {
            1 -> Triple(View.VISIBLE, View.GONE, View.GONE)
            2 -> Triple(View.GONE, View.VISIBLE, View.GONE)
            3 -> Triple(View.GONE, View.GONE, View.VISIBLE)
            else -> Triple(View.GONE, View.GONE, View.GONE)
        }

        jobPanel.visibility = jobVisible
        sortPanel.visibility = sortVisible
        filterPanel.visibility = filterVisible
    }

    /**
     * Sends the full current state in one bundle, so each caller only has to update HomeModel
     * first. The receiving fragment gets the whole filter state every time.
     */
    private fun navigateToPlanList() {
        postEvent(
            fragment, bundleOf(
                "lat" to viewModel.latitude,
                "lng" to viewModel.longitude,
                "sortBy" to viewModel.address,
                "jobNature" to viewModel.workType,
                "jobTypes" to viewModel.selectedJobTypes,
                "city" to viewModel.locationLabel.get(),
                "settleType" to viewModel.settlementType
            )
        )
    }

    fun initFilterPanel(container: ViewGroup): View {
        val binding =
            DataBindingUtil.inflate<ViewFliterHomePanelBinding>(
                layoutInflater,
                R.layout.view_fliter_home_panel,
                container,
                false
            )

        binding.filterList.setAdapter(fAdapter)

        // Resets both filter values and reselects the empty-type or "all" entry in each group. The
        // list is refreshed, but toggleSort(0) is not called here, unlike in confirm.
        binding.reset.setThrottledClick {
            viewModel.workType = "all"
            viewModel.settlementType = ""
            fAdapter.dataList.forEach {
                it.categories.forEach {
                    it.isSelect = false
                    if (it.type.isEmpty() || it.type == "all") {
                        it.isSelect = true
                    }
                }
            }
            fAdapter.notifyDataChanged()
            navigateToPlanList()
        }

        binding.confirm.setThrottledClick {
            viewModel.apply {
                fAdapter.dataList.forEach {
                    // Group type 0 feeds workType and group type 1 feeds settlementType. Example:
                    // if "all" is selected in group 0 and nothing in group 1, the result is
                    // workType = "all" and settlementType = "".
                    if (it.type == 0) {
                        workType = it.categories.find {
                            it.isSelect
                        }?.type ?: "all"
                    }

                    if (it.type == 1) {
                        settlementType = it.categories.find {
                            it.isSelect
                        }?.type ?: ""
                    }
                }
            }
            // Index 0 hides every panel before the list is refreshed with the new values.
            viewModel.toggleSort(0)
            navigateToPlanList()
        }

        binding.bg.setThrottledClick {
            viewModel.toggleSort(0)
        }
        return binding.root

    }

    fun initJobPanel(container: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewCategoryPanelBinding>(
            layoutInflater,
            R.layout.view_category_panel,
            container,
            false
        )

        binding.model = viewModel
        binding.gridView.adapter = jAdapter
        // On SUCCESS the job types in HomeModel are replaced, and any other status keeps the old
        // ones. The grid only reads them through buildJobTypes when index 2 is observed, so it
        // shows fetched data the next time the panel opens.
        lifecycleScope.launchWhenCreated {
            val request = viewModel.fetchJobTypes()
            if (request.status == SUCCESS) {
                viewModel.jobTypes.clear()
                viewModel.jobTypes.addAll(request.data ?: emptyList())
            }
        }
        binding.bg.setThrottledClick {
            viewModel.toggleSort(0)
        }

        binding.reset.setThrottledClick {
            // A single empty string stands for the "all" job type, matching the entry this reset
            // reselects.
            viewModel.selectedJobTypes = arrayOf("")
            jAdapter.dataList.forEach {
                it.isSelect = false
                if (it.type == "") {
                    it.isSelect = true
                }
            }

            jAdapter.notifyDataChanged()
            navigateToPlanList()
        }

        binding.confirm.setThrottledClick {
            // Entries with a null type become "". If nothing is selected, an empty array is sent.
            viewModel.selectedJobTypes = jAdapter.dataList.filter {
                it.isSelect
            }.map { it.type ?: "" }.toTypedArray()
            viewModel.toggleSort(0)
            navigateToPlanList()
        }
        return binding.root
    }

    fun initSortPanel(container: ViewGroup): View {
        val binding = DataBindingUtil.inflate<ViewCategoryPanelBinding>(
            layoutInflater,
            R.layout.view_category_panel,
            container,
            false
        )

        binding.model = viewModel

        // The sort options are loaded once, when the panel is built. sortIndex changes do not
        // reload them.
        sAdapter.setData(viewModel.sortOptions)

        binding.gridView.adapter = sAdapter

        binding.bg.setThrottledClick {
            viewModel.toggleSort(0)
        }
        return binding.root
    }


    private fun toCityPage() {
        openRouteForResultFromFragment(
            "/app/city-page".buildPagePath()
        ) {
            // A cancelled picker changes nothing. A result without an Area sets the label to null,
            // and the list is refreshed either way.
            if (it.resultCode != Activity.RESULT_OK) return@openRouteForResultFromFragment
            val area = it.data?.getSerializableExtra("area") as? Area
            viewModel.locationLabel.set(area?.name)
            navigateToPlanList()
        }
    }

    /**
     * Even when location is denied, the user can still pick a city by hand.
     */
    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionsDenied(requestCode, permissions)
        toCityPage()
    }

    // 100：定位权限请求码
    override fun requirePermissions(requestCode: Int): Array<String> {
        // Only code 100 maps to permissions. Any other code gets an empty array.
        return when (requestCode) {
            100 -> {
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            }

            else -> {
                arrayOf()
            }
        }
    }

    /**
     * The requestCode is not checked, so any grant starts a fix and opens the city picker.
     */
    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        location()
        toCityPage()
    }

    fun requestLocation() {
        if (hasPermissions(100)) {
            lifecycleScope.launch {
                // Waits one second after the check before asking for a fix.
                delay(1000)
                location()
            }
        }
    }


    @SuppressLint("MissingPermission")
    private fun location() {
        // If obtain returns null, nothing happens: no coordinates are set and the list is not
        // refreshed.
        LocationHandler.obtain(requireContext())?.apply {
            locate(null) {
                // A null location, also a failed fix, leaves both coordinates null.
                viewModel.latitude = it?.latitude
                viewModel.longitude = it?.longitude
                logDebug("Location => lat:${viewModel.latitude} lng:${viewModel.longitude}")
                lifecycleScope.launch {
                    try {
                        // Null coordinates are sent to reverse geocoding as 0.0.
                        val address =
                            getAddress(viewModel.latitude ?: 0.0, viewModel.longitude ?: 0.0)
                        viewModel.locationLabel.set(address)
                    } catch (e: Exception) {
                        logError("addressEx:${e.localizedMessage}")
                        viewModel.locationLabel.set(null)
                    }
                    // Runs after either branch, so every fix refreshes the list once, with or
                    // without a city name.
                    navigateToPlanList()
                }
            }
        }
    }

    /**
     * Runs the reverse geocoding call on the IO dispatcher, and the caller resumes in
     * lifecycleScope with the result.
     */
    suspend fun getAddress(lat: Double, lng: Double) =
        withContext(Dispatchers.IO) {
            // A null result from reverse geocoding leaves the label without a city.
            aLocationHandler.reverseGeocodeCity(lat, lng)
        }
}
