/*
 * Mutable area record whose childrenList nests further Area instances into a tree; every numeric
 * field defaults to zero.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

class Area : BaseModel() {
    var childrenCount = 0
    var childrenList: List<Area>? = null
    var code: String? = null
    var initial: String? = null
    var isEnable = 0
    var level = 0
    var name: String? = null
    var parentCode: String? = null
    var parentId: Long = 0
    var sort = 0
    var sysCountryId: Long = 0
}
