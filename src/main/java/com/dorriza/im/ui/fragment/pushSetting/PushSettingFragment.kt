/*
 * Shows the push subscription list and lets the user switch each entry on or off. The list loads
 * from PushSettingModel when the content is built. Tapping a row or its divider view stores the
 * row position in the model and requests the opposite state. When that request succeeds, the row's
 * isSubscribe flag takes the returned state, the list redraws and the position resets to -1.
 */
package com.dorriza.im.ui.fragment.pushSetting

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.ktx.getFragmentString
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.ui.adapter.simple.RecycleAdapter
import com.dorriza.base.ui.adapter.simple.recyclerAdapter
import com.dorriza.im.R
import com.dorriza.im.databinding.ImViewItemPushSettingBindingImpl
import com.dorriza.im.model.PushSubscribes
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint

/**
 * 推送设置
 */
@AndroidEntryPoint
open class PushSettingFragment : Hilt_PushSettingFragment() {

    init {
        setContentLayout(R.layout.im_fragment_push_setting)
    }

    private val pushSettingModel: PushSettingModel by viewModels()

    open fun getItemLayoutId(): Int = R.layout.im_view_item_push_setting

    /**
     * Lazy, so getItemLayoutId, which subclasses may override, is read on first use rather than
     * during construction.
     */
    private val adapter : RecycleAdapter<PushSubscribes> by lazy {
        recyclerAdapter(layoutId = getItemLayoutId()){binding,data,position->
            (binding as? ImViewItemPushSettingBindingImpl)?.dividerView?.setOnClickListener {
                toggleSubscription(data ?: return@setOnClickListener, position)
            }
        }
    }

    private val recyclerView by findFragmentView<RecyclerView>(R.id.push_setting)

    override fun getTitle(): String {
        return getFragmentString(R.string.im_push_setting_title)
    }

    override fun initContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.initContent(parent, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView?.apply {
            layoutManager = linearLayoutManager
            adapter = this@PushSettingFragment.adapter
        }

        // A successful non-null list replaces every row with what prepareItems returns.
        pushSettingModel.getSubscribes().observeResource(this){
            onSuccess { dataList->
                dataList?.let {
                    adapter.items.clear()
                    adapter.items.addAll(prepareItems(dataList))
                    adapter.refresh()
                }
            }
        }
        pushSettingModel.getSubscribeResult().observeResource(this){
            onSuccess {isSubscribe->
                if(pushSettingModel.getSelectedPosition() != -1){
                    val it = adapter.getItemAt(pushSettingModel.getSelectedPosition()) ?: return@onSuccess
                    // The returned boolean decides the flag: true sets isSubscribe to 1, false
                    // sets it to 0.
                    if(isSubscribe == true){
                        it.isSubscribe = 1
                    }else{
                        it.isSubscribe = 0
                    }
                    adapter.refresh()
                    pushSettingModel.setSelectedPosition(-1)
                }
            }
        }


        // A tap on the whole row toggles it the same way a divider tap does.
        adapter.setOnItemClickListener { baseAdapter, _, position ->
            val data = baseAdapter.getItemAt(position) ?: return@setOnItemClickListener
            toggleSubscription(data, position)
        }

    }

    /**
     * Subclasses may filter or reorder the loaded list here; the default keeps it unchanged.
     */
    open fun prepareItems(subscribe: List<PushSubscribes>): List<PushSubscribes> {
        return subscribe
    }

    /**
     * Stores the position before sending, so the result observer knows which row to update; a
     * subscribed row is unsubscribed and any other row is subscribed.
     */
    private fun toggleSubscription(data:PushSubscribes, position: Int) {
        pushSettingModel.setSelectedPosition(position)
        if(data.isSubscribes){
            pushSettingModel.unsubscribe(data.serviceTargetType)
        }else{
            pushSettingModel.subscribe(data.serviceTargetType)
        }
    }


}
