package com.dorriza.base.power.imageload

/**
 * 图片
 */
interface ParamsTags {

}
