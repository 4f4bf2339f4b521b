/*
 * Holds a flat category entry that carries its parent's code, name and icon alongside its own.
 */
package com.dorriza.role.model

import com.dorriza.base.ktx.logError
import com.dorriza.base.model.BaseModel

class RoleCategoryItem(
    val name: String? = null,
    val icon: String? = null,
    val code: String = "",
    val parentCode: String = "",
    val parentName: String? = null,
    val parentIcon: String? = null
) : BaseModel() {


    /**
     * Logs the name on every read, then returns it unchanged.
     */
    val title: String?
        get() {
           logError("name::$name")
            return name
        }

}
