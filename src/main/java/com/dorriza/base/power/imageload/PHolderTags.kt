package com.dorriza.base.power.imageload

/**
 * 设置默认图
 */
class PHolderTags(val name:String) : ParamsTags
