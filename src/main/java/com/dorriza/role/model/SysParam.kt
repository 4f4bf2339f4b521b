/*
 * System parameter record holding a name, key, value, parent id and sort order.
 */
package com.dorriza.role.model

import com.dorriza.base.model.BaseModel

class SysParam : BaseModel() {
    var name: String? = null
    var key: String? = null
    val value: String = ""
    var parentId = 0L
    var sort = 0
}
