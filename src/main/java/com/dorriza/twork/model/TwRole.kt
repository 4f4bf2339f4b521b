package com.dorriza.twork.model

import com.dorriza.base.model.BaseModel

/**
 * <p>Title: TwRole</p>
 */
class TwRole : BaseModel() {
    //名字
    val name: String? = null
    //头像
    val logo: String? = null
    //用户ID
    val userId: Long = 0
    //管理员ID
    val sysUserId: Long = 0
}
