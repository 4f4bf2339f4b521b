/*
 * Holds observable progress and message for the loading dialogs; each fragment obtains its own
 * instance through viewModels, with progress starting at 0.
 */
package com.dorriza.ui.loading

import android.app.Application
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.SavedStateHandle
import com.dorriza.base.viewmodel.UIViewModel

class LoadingModel(app:Application, stateHandle: SavedStateHandle) : UIViewModel(app){

    val progress = ObservableInt()

    val message = ObservableField<String>()

}
