/*
 * Receives the app-bar fragment's arguments through setExtras, whose body is empty.
 */
package com.dorriza.app.ui.fragment.appbar

import android.app.Application
import android.os.Bundle
import com.dorriza.base.viewmodel.UIViewModel

class AppBarModel(app: Application) : UIViewModel(app) {


    fun setExtras(extra: Bundle) {
    }

}
