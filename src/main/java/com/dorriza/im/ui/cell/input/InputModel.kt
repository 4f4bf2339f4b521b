/*
 * Holds the input bar's state. keyboardVisible and inputEnabled are plain fields, while the emoji,
 * more, voice and send flags are ObservableBoolean values and start false.
 */
package com.dorriza.im.ui.cell.input

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.dorriza.base.viewmodel.UIViewModel

/**
 *  输入框状态
 */
class InputModel(app: Application) : UIViewModel(app) {

    var keyboardVisible = false

    val emojiVisible = ObservableBoolean(false)

    var moreVisible = ObservableBoolean(false)

    var voiceVisible = ObservableBoolean(false)

    var sendVisible = ObservableBoolean(false)

    var inputEnabled = true
}
