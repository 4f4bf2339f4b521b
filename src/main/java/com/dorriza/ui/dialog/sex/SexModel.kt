/*
 * Holds the bound sex choice as one observable flag, which select and deselect set to true or
 * false.
 */
package com.dorriza.ui.dialog.sex

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.dorriza.base.viewmodel.UIViewModel

/**
 * 性别数据结构
 * */
class SexModel constructor(application: Application) : UIViewModel(application) {

    //true 对应性别值 1，false 对应 2
    val selected: ObservableBoolean = ObservableBoolean(true)

    fun select() {
        selected.set(true)
    }

    fun deselect() {
        selected.set(false)
    }
}
