/*
 * Holds the QR screen state: title and type come from the arguments, and the fragment stores the
 * captured card bitmap here.
 */
package com.dorriza.app.ui.fragment.appcode

import android.app.Application
import android.graphics.Bitmap
import android.os.Bundle
import com.dorriza.base.viewmodel.UIViewModel
import javax.inject.Inject

class AppQrCodeModel @Inject constructor(
    app: Application
) : UIViewModel(app) {

    var title: String? = null

    var type: String = ""

    var  qrBitmap: Bitmap? = null

    fun loadArguments(bundle: Bundle) {
        title = bundle.getString("title")
        // A missing type becomes an empty string.
        type = bundle.getString("type", "")
    }
}
