/*
 * Module entry whose omitted fields fall back to null, zero or empty.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class Module(
    val name: String? = null,
    val count: Int = 0,
    val sysUserId: Long = 0,
    val roleId: Long = 0,
    val sort: Int = 0,
    val targetPath: String? = null,
    val targetType: String = "",
    val targetId: String = "",
    val icon: String? = null
) : BaseModel() {

    fun hasCount(): Boolean {
        // Any nonzero count, including a negative one, returns true.
        return count != 0
    }
}
