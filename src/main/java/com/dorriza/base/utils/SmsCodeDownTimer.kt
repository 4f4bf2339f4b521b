/*
 * Shows an SMS-code resend countdown on a TextView and keeps it going across instances by storing
 * each run's start time in MMKV under downKey. Construction reads that time and, if less than
 * duration has passed, starts the CountDownTimer at once, taking the time already gone off the
 * shown seconds. startCountDown begins a fresh run and records now. onFinish and reset restore the
 * original text, colours and enabled state and delete the stored time.
 */
package com.dorriza.base.utils

import android.content.res.ColorStateList
import android.os.CountDownTimer
import android.widget.TextView
import com.dorriza.base.R
import com.dorriza.base.ktx.getColor
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.openMmkv
import com.tencent.mmkv.MMKV

/**
 * 短信验证码已经发送 倒计时提示用户
 * @param view view取消启用状态及倒计时显示提示文本
 * @param downKey 不同功能必须不同的key防止倒计时数据重用，如登录与注册需要用不同的key
 * @param duration 倒计时时长 单位毫秒，默认60s
 * @param downingFormat 倒计时文本显示类型 默认为R.string.sms_code_send_state
 * @param isBackground 是否更改背景色，而不是文字颜色
 * @param unEnableColor 禁用时的颜色
 * @param callback 回调view是否启用 1禁用 0启用，只有传入回调时才会更改颜色
 * */
class SmsCodeDownTimer(
    view: TextView,
    private val downKey: String,
    private val duration: Long = 60 * 1000L,
    private val downingFormat: String = view.context.getString2(R.string.sms_code_send_state),
    private val isBackground: Boolean = false,
    private val unEnableColor: Int = view.context.getColor(R.color.secondaryText),
    private val callback: ((viewDisableState: Int) -> Unit)? = null
) {

    private val storage: MMKV = openMmkv("sms_down_time")

    private var countDownDuration: Long = duration

    /**
     * Milliseconds already gone in a resumed run, or -1 for a fresh one. For example, a run stored
     * 20000 ms ago with a 60000 ms duration gives 20000, so the first tick shows 40.
     */
    private var elapsedTime: Long = -1L
    private val originalText: String = view.text.toString()
    private val originalTextColors: ColorStateList = view.textColors
    private val timer: CountDownTimer = kotlin.run {
        // -1 means there is no stored run. It is also set below when the stored run has expired,
        // which keeps the timer from starting on its own.
        var createTime: Long = storage.decodeLong(downKey, -1L)
        if (createTime != -1L) {
            val diff = System.currentTimeMillis() - createTime
            if (diff < countDownDuration) {
                elapsedTime = diff
            } else {
                createTime = -1L
            }
        }
        val countDownTimer = object : CountDownTimer(countDownDuration, 1000L) {
            var callbackState: Int = 0
            override fun onTick(millisUntilFinished: Long) {
                var seconds: Long = (millisUntilFinished / 1000)
                if (elapsedTime != -1L) {
                    seconds = (millisUntilFinished - elapsedTime) / 1000
                }
                // Integer division truncates toward zero, so -1 appears once millisUntilFinished
                // is 1000 to 1999 ms below elapsedTime. For example, (18500 - 20000) / 1000 = -1,
                // which ends a resumed run before the full-duration timer would.
                if (seconds == -1L) {
                    onFinish()
                    cancel()
                } else {
                    view.text = String.format(downingFormat, seconds)
                    view.isEnabled = false
                    // callbackState makes the disabled colour and the callback fire once per run
                    // instead of on every tick.
                    if (callback != null && callbackState == 0) {
                        callbackState = 1
                        if (isBackground) {
                            view.backgroundTintList = ColorStateList.valueOf(unEnableColor)
                        } else {
                            view.setTextColor(unEnableColor)
                        }
                        callback.invoke(callbackState)
                    }
                }
            }

            override fun onFinish() {
                storage.edit().remove(downKey).apply()
                elapsedTime = -1L
                view.text = originalText
                view.isEnabled = true
                if (callback != null) {
                    callbackState = 0
                    if (isBackground) {
                        view.backgroundTintList = null
                    } else {
                        view.setTextColor(originalTextColors)
                    }
                    callback.invoke(callbackState)
                }
            }
        }
        // 上次的倒计时还未结束时继续倒计时
        if (createTime != -1L) {
            countDownTimer.start()
        }
        countDownTimer
    }

    fun startCountDown() {
        timer.start()
        storage.encode(downKey, System.currentTimeMillis())
    }

    /**
     * 结束倒计时并清除记录
     */
    fun reset() {
        timer.onFinish()
        timer.cancel()
        storage.remove(downKey)
        countDownDuration = duration
    }
}
