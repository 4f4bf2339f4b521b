/*
 * Shows a paged list of AddressVO results from SearchAddressModel under a search bar and returns
 * the tapped address to the caller. When both location permissions are held, the screen first
 * takes a location fix and stores it in the view model before refreshing, so the search can use
 * it. Without those permissions it refreshes straight away. The keyboard's search key and the
 * cancel button both act on the view model's keyword. A tap on an item ends the page with that
 * address as its result.
 */
package com.dorriza.amap.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.amap.R
import com.dorriza.amap.databinding.AmapViewTopSearchAddressBinding
import com.dorriza.amap.location.AmapLocationHandler
import com.dorriza.amap.model.AddressVO
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.finishWithResult
import com.dorriza.base.ktx.hasPermission
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.toast
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.fragments.PageFragment
import com.dorriza.base.utils.toJson
import kotlinx.coroutines.flow.Flow

@Route(path = "/project/search-address-page")
open class AmapSearchAddressFragment : PageFragment<AddressVO>() {

    private val searchViewModel: SearchAddressModel by viewModels()

    private val topBinding: AmapViewTopSearchAddressBinding by dataBinding(R.layout.amap_view_top_search_address, false)

    /**
     * Lazy, so requireContext runs only once the fragment is in use; obtain returns the shared
     * handler, which keeps the context it was first built with.
     */
    private val locationHandler: AmapLocationHandler by lazy {
        AmapLocationHandler.obtain(requireContext())
    }

    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<AddressVO>> {
        return searchViewModel.searchAddresses(page)
    }

    override fun getItemViewType(position: Int, vo: AddressVO): Int {
        return R.layout.amap_fragment_search_address
    }

    override fun requirePermissions(requestCode: Int): Array<String> {
        return arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    override fun onPermissionsGranted(requestCode: Int) {
        super.onPermissionsGranted(requestCode)
        startLocating()
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>) {
        super.onPermissionsDenied(requestCode, permissions)
    }

    override fun bindItem(binding: ViewDataBinding?, data: AddressVO, position: Int) {
        super.bindItem(binding, data, position)
        binding?.root?.setThrottledClick {
            val intent = Intent()
            // Sent as JSON, the form the caller reads back.
            intent.putExtra("address", data.getAddress().toJson())
            finishWithResult(data = intent)
            navigateBack()
        }
    }

    /**
     * Always returns false, so the keyboard's own handling of the action still runs; an empty
     * keyword only shows a hint and skips the refresh.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?):Boolean {

        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            if (searchViewModel.keyword.get().isNullOrEmpty()) {
                toast(getStringRes(R.string.amap_search_tips))
                return false
            }
            //搜索地址操作
            completeRefresh()
        }
        return false
    }

    /**
     * On a null or failed result only a toast is shown and the list is not refreshed. On success the
     * location is stored before refreshing, so the search uses it.
     */
    private fun startLocating() {
        toast("正在定位")
        locationHandler.locate {
            if(it == null){
                toast("定位失败")
                return@locate
            }

            toast("定位成功")
            logError("location:$it")
            // Stored as a (latitude, longitude) pair, in that order, before the refresh below
            // reads it.
            searchViewModel.location = it.latitude to it.longitude
            completeRefresh()
        }
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        // With both location permissions held, it locates if hasPermissions(0) agrees and
        // otherwise requests what is missing, and the list then refreshes only after a successful
        // fix. If either permission is missing, it loads the list at once with no location.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && hasPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            if(hasPermissions(0)){
                startLocating()
            }else{
                requestMissingPermissions()
            }

        }else{
            completeRefresh()
        }

    }

    override fun getTopView(group: ViewGroup?): View? {
        topBinding.viewModel = searchViewModel
        topBinding.searchInput.setOnEditorActionListener(this::onEditorAction)
        topBinding.cancel.setThrottledClick {
            // With an empty keyword, cancel leaves the page; otherwise it only clears the keyword,
            // so a second tap leaves.
            if(searchViewModel.keyword.get().isNullOrEmpty()){
                navigateBack()
            }else{
                searchViewModel.keyword.set("")
            }

        }
        return topBinding.root
    }
}
