package com.dorriza.base.ktx

/**
 * html文本
 */
object HTML : ClipType()
