/*
 * Holds the dialog's type, title, pixel height and header state. The state starts as "normal", and
 * toggleEditState flips it between "normal" and "edit".
 */
package com.dorriza.app.ui.dialog

import android.app.Application
import androidx.databinding.ObservableField
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.viewmodel.UIViewModel

class AppDialogModel(app: Application) : UIViewModel(app) {


    var type = ""
    var titleField = ObservableField<String>()
    var height = intDpToPixels(400)

    val stateField = ObservableField<String>()


    init {
        stateField.set("normal")
    }

    fun toggleEditState() {
        stateField.set(if (stateField.get() == "normal") "edit" else "normal")
    }


}
