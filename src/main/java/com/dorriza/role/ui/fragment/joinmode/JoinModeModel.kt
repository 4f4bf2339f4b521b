/*
 * Adds nothing to UIViewModel.
 */
package com.dorriza.role.ui.fragment.joinmode

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel

class JoinModeModel(app:Application):UIViewModel(app) {

}
