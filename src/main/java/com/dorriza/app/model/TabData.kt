package com.dorriza.app.model

import com.dorriza.base.model.BaseModel

/**
 * tab数据格式
 */
data class TabData<T>(val tabs: List<T>,val tabMore: Category?) : BaseModel()
