/*
 * A country dialing-code entry. show joins name and code with a space, and writes "null" for
 * either one when it is unset.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

class CountryCode : BaseModel() {
    val show: String get() = name + " " + code
    var countryCodeId = 0
    var code: String? = null
    var name: String? = null
    var engName: String? = null
    var isHot = 0
    var initial = 0.toChar()
}
