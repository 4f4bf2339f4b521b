/*
 * Holds the enabled state of each step's action button (phone, code and submit) at activity scope,
 * so the fragments that set these flags share them. Each flag starts false until a fragment's
 * observer sets it.
 */
package com.talberia.user.user.ui.setPwd

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.SavedStateHandle
import com.dorriza.base.livedata.SingleLiveEvent
import com.dorriza.base.viewmodel.UIViewModel

@HiltViewModel
class ForgetModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle
) : UIViewModel(app) {

    val phoneEnabled = ObservableBoolean(false)
    val codeEnabled = ObservableBoolean(false)
    val submitEnabled = ObservableBoolean(false)

    val updateState = SingleLiveEvent<Any>()

}
