/*
 * Bottom-aligned dialog that shows protocol text and runs the submit action only after the user
 * ticks an agreement box. chooseState holds the tick. Tapping the icon flips it, and its observer
 * redraws the icon with the icons and tint from createChooseState. Subclasses supply the protocol
 * pairs, the link styling and the submit action, which do nothing by default. The layout is set in
 * init so the lazy view lookups can resolve, and listeners are bound last in onCreateContentView.
 */
package com.dorriza.user.ui.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.getColorRes
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.requestMissingPermissions
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.ui.ktx.findDialogView
import com.dorriza.user.R
import com.dorriza.user.model.ProtocolChooseState
import dagger.hilt.android.AndroidEntryPoint

/**
 * 协议弹窗，展示协议内容并切换同意状态
 */
@AndroidEntryPoint
open class ProtocolDialog : Hilt_ProtocolDialog() {

    /**
     * Starts unticked, so submit only shows the hint toast until the user ticks the box.
     */
    val chooseState = MutableLiveData<Boolean>(false)

    init {
        setContentLayout(R.layout.user_dialog_protocol)
    }

    val chooseView by findDialogView<ImageView>(R.id.user_protocol_choose)
    val protocolView by findDialogView<TextView>(R.id.user_protocol)
    val submitView by findDialogView<View>(R.id.submit)

    /** 提交按钮的点击事件 */
    open fun onSubmitClick() {

    }

    /** 获取设置协议框的状态 */
    open fun createChooseState(): ProtocolChooseState {
        return ProtocolChooseState()
    }

    open fun getProtocolPairs(): Array<Pair<String, String>>? {
        return null
    }

    /**
     * 点击协议切换选择状态
     */
    fun toggleProtocolChoose(
        view: View,
    ) {
        // A null value counts as unticked, so the first toggle always gives true.
        chooseState.value = !(chooseState.value ?: false)
    }

    /**
     * 更新按钮
     */
    fun updateChooseIcon(choose: Boolean) {

        // A fresh state object is built on each update, so an override of createChooseState takes
        // effect on the next redraw.
        val state = createChooseState()

        chooseView?.apply {
            if (choose) {
                setImageResource(state.selectIcon)
                // The tint is cleared so the selected icon keeps its own colours; only the
                // unselected icon is tinted.
                imageTintList = null
            } else {
                setImageResource(state.unSelectIcon)
                imageTintList = ColorStateList.valueOf(
                    getColorRes(state.unSelectIconColor)
                )
            }
        }
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)

        setGravity(Gravity.BOTTOM)

        requestMissingPermissions()

        // With null pairs, no protocol text is applied. For two pairs, the template built below is
        // "%s%s".
        getProtocolPairs()?.let {

            // 每个协议占一个 %s 占位
            val protocol = buildString {
                it.forEach { _ ->
                    append("%s")
                }
            }

            protocolView?.let { view ->
                applyProtocolLinks(view, protocol, getColorRes(R.color.user_super_link), it)
            }
        }

        // The agreement check happens at click time, so a later untick blocks submit again.
        submitView?.setThrottledClick {
            if (chooseState.value == true) {
                onSubmitClick()
            } else {
                showToast(getStringRes(R.string.user_protocol_hint))
            }
        }

        bindListeners()
    }

    fun bindListeners() {
        chooseView?.setOnClickListener {
            toggleProtocolChoose(it)
        }

        // The dialog is the lifecycle owner, and the current value reaches the observer once it is
        // active, so the initial unticked icon is drawn on open.
        chooseState.observe(this) {
            updateChooseIcon(it)
        }
    }

    /**
     * 解析文本，让文本的显示为像点选的样式
     * @param toString 格式化模板，每个协议对应一个%s
     * @param protocol 点选的协议
     */
    open fun applyProtocolLinks(
        view: TextView,
        toString: String,
        linkColor: Int,
        protocol: Array<Pair<String, String>>
    ) {
    }
}
