package com.dorriza.base.ktx

/**
 * 文本
 */
object TEXT : ClipType()
