/*
 * Process-wide mutable icon settings, read when UploadLoadingDialog builds its content view.
 */
package com.dorriza.ui.model

import java.io.Serializable

object LoadingConfig : Serializable {
    var loadingIcon: Int? = null
    var loadingIconUrl: String? = null
}
