/*
 * Declares an empty view model for the emoticon cell, adding nothing to UIViewModel.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel

class EmoticonModel(app: Application) : UIViewModel(app) {
}
