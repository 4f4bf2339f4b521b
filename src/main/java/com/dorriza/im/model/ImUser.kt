/*
 * Extends BaseUser with nullable target and jump fields, all unset by default.
 */
package com.dorriza.im.model

import com.dorriza.base.model.BaseUser

class ImUser : BaseUser()  {

    var targetId: Long? = null

    var targetType: String? = null

    var targetPath: String? = null

    var jumpId: String? = null

    var jumpType: String? = null
}
