/*
 * A first-letter group header for the country list. Its equality and hash depend only on name.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

class CountryFirstCode : BaseModel() {
    /**
     * A name of "#" is shown as 常用. Any other null name throws here because of !!.
     */
    val show: String get() = if (name == "#") "常用" else name!!
    var name: String? = null
    var key = 0.toChar()
    /**
     * Equality compares hash codes only. A null argument counts as 0, so it matches when name is
     * null.
     */
    override fun equals(obj: Any?): Boolean {
        return hashCode() == (obj?.hashCode() ?: 0)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
