/*
 * Runs the launch screen and gates startup on stored privacy consent. When launch content is
 * created, it either starts the launch dispatch or asks the subclass to show a privacy prompt.
 * Subclasses supply showPrivacyAgreement and dispatchLaunch, and must call onPrivacyAgreed once
 * the user consents. That call stores consent, initializes StartUp and then dispatches. When the
 * no-arg constructor ran, onCreate installs the system splash screen and keeps it visible while
 * consent is recorded.
 */
package com.dorriza.base.ui.activies

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.dorriza.base.R
import com.dorriza.base.ktx.initLayout
import com.dorriza.base.ktx.isAgreePrivate2
import com.dorriza.base.ktx.setAgreePrivate
import com.dorriza.base.startup.StartUp
import com.dorriza.base.ui.components.LaunchDispatch
import com.dorriza.base.ui.components.LaunchDispatcher
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseLaunchActivity : Hilt_BaseLaunchActivity {
    /**
     * Set to true only by the no-arg constructor and read through isShowSplash, which subclasses
     * may override.
     */
    private var showSplash = false

    constructor() : super() {
        initLayout(this, R.layout.activity_empty_launch)
        showSplash = true
    }

    override fun onCreateLaunchContent(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateLaunchContent(parent, savedInstanceState)
        if (isAgreePrivate2()) {
            // 如果用户已经同意隐私协议
            startLaunchDispatch()
        } else {
            // 调用抽象方法显示隐私协议弹窗（由子类实现）
            showPrivacyAgreement()
        }
    }

    /**
     * 用户同意隐私协议后调用
     * 子类如果实现自己的隐私协议逻辑，应在用户同意后调用此方法
     */
    protected fun onPrivacyAgreed(): Unit {
        // 保存用户同意隐私协议的状态
        setAgreePrivate(true)

        // 初始化启动项
        StartUp.initIfAgreed(application)

        // 开始启动调度
        startLaunchDispatch()
    }

    /**
     * 显示隐私协议弹窗
     * 由子类实现具体的弹窗逻辑
     */
    protected abstract fun showPrivacyAgreement()

    /**
     * 开始启动调度
     */
    private fun startLaunchDispatch() {
        // Passes 10 as the delay and leaves finishOnLaunch at its default of true, so the
        // subclass's dispatchLaunch runs with this LaunchDispatcher as receiver.
        launchDispatch(10) {
            dispatchLaunch(this)
        }
    }

    /**
     * 调度启动任务
     * @param dispatcher 启动调度器
     */
    abstract fun dispatchLaunch(dispatcher: LaunchDispatcher)

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the androidx splash screen API
        // requires.
        val splash = if (isShowSplash())installSplashScreen() else null
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        // 已同意隐私协议时保持显示启动页
        splash?.setKeepOnScreenCondition {
            isAgreePrivate2()
        }
    }

    protected open fun isShowSplash():Boolean = showSplash

    protected fun launchDispatch(
        delay: Long = 0,
        finishOnLaunch: Boolean = true,
        dispatcher: LaunchDispatcher.() -> Unit
    ) = LaunchDispatch(delay, finishOnLaunch, this, dispatcher)

}
