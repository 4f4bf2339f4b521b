/*
 * View model for the country-code screen that adds nothing to UIViewModel.
 */
package com.dorriza.app.ui.fragment.cityCodeChoose

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel

class CityCodeChooseModel(app: Application) : UIViewModel(app) {


}
