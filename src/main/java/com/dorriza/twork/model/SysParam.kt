/*
 * Holds one system parameter's key, name and value, with parent id and sort order.
 */
package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

/**
 * 系统参数
 */
class SysParam : BaseModel() {
    var parentId: Long = 0
    var key: String? = null
    var name: String? = null
    var value: String? = null
    var sort = 0
}
