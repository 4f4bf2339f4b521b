/*
 * Per-user push record; only userId is mutable, while the alias and tag fields are declared val.
 */
package com.dorriza.im.model.po

import com.dorriza.base.model.BaseModel

class PushProfile : BaseModel() {
    var userId: Long = 0
    val jpushAlias = ""
    val rpushAlias = ""
    val upushAlias = ""
    val tag = ""
    val upushAliasType = ""
}
