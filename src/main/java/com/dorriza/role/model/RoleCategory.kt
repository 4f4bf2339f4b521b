package com.dorriza.role.model

import com.dorriza.base.model.BaseModel

/**
 * Holds one category node, with its name, icon, codes and optional nested child categories.
 */
class RoleCategory : BaseModel() {

    var name: String? = null
    var icon: String? = null
    val code: String = ""
    val parentCode: String = ""
    var childrenList: List<RoleCategory>? = null



}
