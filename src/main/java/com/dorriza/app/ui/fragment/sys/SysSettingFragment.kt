/*
 * Shows a list of setting items fetched for a key, lets the user change them in place through text
 * fields and switches, and sends the result to a submit path. The key and submit path come from
 * the arguments via onReceiveArguments and are stored on the model. onCreateContentView attaches
 * the adapter and the submit button. onResume reloads the items every time the page resumes and
 * replaces the adapter contents. Each row bind first drops the old text watcher and then calls the
 * private bindItem, which writes edits straight into the SettingItem. Subclasses can change the
 * row layout, filterItems, prepareData and onItemClick.
 */
package com.dorriza.app.ui.fragment.sys

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.app.R
import com.dorriza.app.model.SettingItem
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.ui.ktx.findFragmentView

/**
 * Opened through this router path; its arguments reach the fragment through onReceiveArguments.
 */
@Route(path = "/app/sys-setting-page")
open class SysSettingFragment :
    Hilt_SysSettingFragment() {

    private val modelLazy = viewModels<SysSettingModel>()

    val submitButton by findFragmentView<View>(R.id.submit)

    val settingsList by findFragmentView<RecyclerView>(R.id.settings)

    /**
     * Being lazy, getItemLayoutId (which a subclass may override) is read once, on first use, and
     * every row then shares that one view type.
     */
    private val adapterLazy = lazy {
        val viewType = getItemLayoutId()
        object : RecycleAdapter<SettingItem>() {

            override fun getViewType(position: Int, data: SettingItem?): Int {
                return viewType
            }

            override fun bindItem(
                binding: ViewDataBinding,
                data: SettingItem?,
                position: Int
            ) {
                // The row's watcher for its previous item goes first, so showing this item's text
                // does not write it into that item.
                binding.root.findViewById<EditText>(R.id.sys_edit)?.apply {
                    (getTag(R.id.sys_edit) as? TextWatcher)?.let { removeTextChangedListener(it) }
                }
                super.bindItem(binding, data, position)
                // A null item gets no watcher, switch listener or click handler.
                data?.let { this@SysSettingFragment.bindItem(this, binding, it, position) }
            }
        }
    }

    init {
        setContentLayout(R.layout.app_fragment_sys_setting)
    }


    @LayoutRes
    open fun getItemLayoutId() = R.layout.app_view_item_sys_setting

    fun getAdapter() = adapterLazy.value

    fun getModel() = modelLazy.value

    /**
     * 组合设置项
     */
    open fun filterItems(key: String, datas: List<SettingItem>): List<SettingItem> {
        return datas
    }

    /**
     * 提交前进行预处理
     */
    open fun prepareData(data: Map<String, String>): Map<String, String> {
        return data
    }

    open fun onItemClick(position: Int, data: SettingItem){
        data.apply {
            this@SysSettingFragment.routeFromFragment(targetPath, targetType, targetId)
        }
    }

    /**
     * The load starts again on every resume, so the list is refreshed each time the page comes
     * back into view, for example after a page opened from onItemClick closes.
     */
    override fun onResume() {
        super.onResume()
        getModel().loadSetting().observeResource(this) {
            onSuccess {
                it?.let {
                    // Kept on the model so the next submitSettings sends the id of the setting
                    // that was loaded.
                    getModel().settingId = it.id
                    // The adapter is filled from the list that filterItems returns.
                    val items = filterItems(
                        getModel().key,
                        it.valueList
                    )
                    it.valueList.map { }
                    // Clearing before adding replaces the whole list, so a repeated resume does
                    // not stack duplicate rows.
                    getAdapter().items.clear()
                    getAdapter().items.addAll(items)
                    getAdapter().refresh()
                }
            }
        }
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        settingsList?.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // this@: the list view has a getAdapter of its own, which would hand back its empty one
            adapter = this@SysSettingFragment.getAdapter()
        }
        // A null or empty submit path hides the button. A missing "submitPath" argument is stored
        // as empty, so it also hides the button.
        if (getModel().submitPath.isNullOrEmpty()) {
            submitButton?.visibility = View.GONE
        }
        submitButton?.setThrottledClick {
            // Items flagged ignore are left out. toMap keeps the last value for a repeated key, so
            // rows (a,"1") and (a,"2") give {a=2}.
            getAdapter().items.filter {
                return@filter !it.ignore
            }.map {
                it.key to it.value
            }.toMap().let {
                // submitSettings gets the map that prepareData returns.
                getModel().submitSettings(prepareData(it))
            }?.observeResource(this) {
                onSuccess { data ->
                    showToast(message)
                }
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        getModel().apply {
            // A missing argument becomes an empty string rather than null.
            key = extra.getString("key", "")
            submitPath = extra.getString("submitPath", "")
        }
    }

    private fun bindItem(
        adapter: RecycleAdapter<SettingItem>,
        binding: ViewDataBinding,
        data: SettingItem,
        position: Int
    ) {
        val editView = binding.root.findViewById<EditText>(R.id.sys_edit)
        val chooseView = binding.root.findViewById<Switch>(R.id.sys_choose)
        // The watcher is stored in the EditText's tag so the adapter's bindItem can find it and
        // remove it before the row is reused.
        editView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(text: Editable?) {
                (text?.run {
                    if (isEmpty()) "" else toString()
                } ?: "").apply {
                    // The item's value changes only when the text really differs from it. Null
                    // text counts as an empty string.
                    if (this != data.value) {
                        data.value = this
                    }
                }
            }
        }.also { editView.setTag(R.id.sys_edit, it) })
        chooseView?.apply {
            // Switch items hold "1" for on and "0" for off; any other value shows as off. The
            // previous item's listener is dropped first, so setting the state does not change it.
            setOnCheckedChangeListener(null)
            this.isChecked = data.value == "1"
            setOnCheckedChangeListener { button, isChecked ->
                onSwitchChanged(data, binding, adapter, position, button, isChecked)
            }
        }
        // Rows without a targetPath do nothing when tapped.
        binding.root.setThrottledClick {
            if (!data.targetPath.isNullOrEmpty()) {
                onItemClick(position, data)
            }
        }
    }

    private fun onSwitchChanged(
        data: SettingItem,
        binding: ViewDataBinding,
        adapter: RecycleAdapter<SettingItem>,
        position: Int,
        button: CompoundButton,
        isChecked: Boolean
    ) {

        // Only a real flip between "0" and "1" updates the item and redraws the row. An item whose
        // value is neither "0" nor "1" is left unchanged when its switch is toggled.
        if (isChecked && data.value == "0") {
            data.value = "1"
            refreshItem(adapter, position, binding)
        } else {
            if (!isChecked && data.value == "1") {
                data.value = "0"
                refreshItem(adapter, position, binding)
            }
        }
    }

    private fun refreshItem(
        adapter: RecycleAdapter<SettingItem>,
        position: Int,
        binding: ViewDataBinding
    ) {
        // The posted notifyItemChanged runs after the switch listener returns, not while the row
        // is still handling its own change.
        binding.root.post {
            adapter.notifyItemChanged(position)
        }
    }

}
