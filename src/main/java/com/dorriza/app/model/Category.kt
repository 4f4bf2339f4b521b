/*
 * A category entry with a name, cover, navigation target and sort order, plus column and count
 * data set through the class body.
 */
package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

data class Category(
    var name: String? = null,
    var roleId: Long = 0,
    var targetPath: String? = null,
    var targetType: String = "",
    var targetId: String? = null,
    val sort: Int = 0,
    var cover: String? = null,
) : BaseModel() {
    /**
     * Returns true for any nonzero count, negatives included. A new instance has count 0, so it
     * returns false.
     */
    fun hasCount(): Boolean {
        return count != 0
    }

    /**
     * These body properties sit outside the primary constructor, so data-class equals, hashCode,
     * copy and toString ignore them.
     */
    var appColumnId: Long = 0
    var columnStr: String? = null
    var count: Int = 0
    var sysUserId: Long = 0
    var showType: String = ""
    var location: String = ""
    var locationStr: String = ""
}
