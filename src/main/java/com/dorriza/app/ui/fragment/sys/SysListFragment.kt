/*
 * Shows a vertical list of setting items whose title comes from the fragment arguments.
 * onReceiveArguments stores the arguments' key and title in the shared view model, and getTitle
 * reads the title back. initContent attaches the adapter from createAdapter, which also starts the
 * settings load and fills the list when it succeeds.
 */
package com.dorriza.app.ui.fragment.sys

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorriza.app.R
import com.dorriza.app.databinding.AppSysListFragmentBinding
import com.dorriza.app.model.SettingItem
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class SysListFragment : Hilt_SysListFragment() {
    private val viewModel by viewModels<SysSettingModel>()
    private val binding: AppSysListFragmentBinding by dataBinding(R.layout.app_sys_list_fragment)

    /**
     * Returns the stored "title" argument, or an empty string if it was missing.
     */
    override fun getTitle(): String =
        viewModel.value
    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        binding.list.run {
            this.adapter = createAdapter()
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }

    }

    open fun createAdapter(): RecycleAdapter<*> {
        val adapter = object : RecycleAdapter<SettingItem>() {
            // Every row uses the same layout, whatever its position or item.
            override fun getViewType(position: Int, item: SettingItem?): Int {
                return R.layout.app_view_item_sys_list
            }

            override fun bindItem(binding: ViewDataBinding, item: SettingItem?, position: Int) {
                super.bindItem(binding, item, position)
            }
        }
        // Only success is handled, so a failed load or a null valueList leaves the list as it was.
        viewModel.loadSetting().observeResource(this) {
            onSuccess {
                it?.valueList?.run {
                    // Clearing first makes a repeated success replace the rows rather than append
                    // to them.
                    adapter.items.clear()
                    adapter.items.addAll(this)
                    adapter.refresh()
                }

            }
        }
        return adapter
    }

    override fun onReceiveArguments(extras: Bundle) {
        super.onReceiveArguments(extras)
        // Missing arguments become empty strings, so the view model never holds null here.
        viewModel.key = extras.getString("key") ?: ""
        viewModel.value = extras.getString("title") ?: ""
    }

}
