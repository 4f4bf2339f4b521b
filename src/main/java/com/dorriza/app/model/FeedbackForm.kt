/*
 * Feedback form whose device and sysVersion default to this device's Build values; other fields
 * start null.
 */
package com.dorriza.app.model

import android.os.Build

import com.dorriza.base.model.BaseModel

class FeedbackForm: BaseModel() {

    var content:String? = null

    var contact: String? = null

    var images:List<String>? = null

    var device: String = Build.MODEL

    var sysVersion: String = Build.VERSION.RELEASE

    var appVersion: String? = null

}
