/*
 * Base for the action area of the QR screen. Subclasses build its view for the type.
 */
package com.dorriza.app.ui.fragment.appcode

import android.view.View
import android.view.ViewGroup

abstract class QrCodeAction constructor(
    val fragment: AppQrCodeFragment,
    val type : String,
) {

    abstract fun createView(viewGroup: ViewGroup): View
}
