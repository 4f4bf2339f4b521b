package com.dorriza.content.model.modelPO

import com.dorriza.base.model.BaseModel

/**
 * 内容分类
 **/
data class ContentCategoryPO(
        val code : String,
        val icon : String? = null,
        val level : String? = null,
        val name : String,
        val parentId : Long = 0,
        val roleId : Long = 0,
        val sort : Int = 0,
        val subCount : Int = 0,
        val sysUserId : Long = 0
) : BaseModel() {
}
