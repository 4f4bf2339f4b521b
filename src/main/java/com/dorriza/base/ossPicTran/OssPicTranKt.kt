/*
 * Sets style and sourceUrl on the shared OssPicTran. Call it before add and toString.
 */
package com.dorriza.base.ossPicTran

/**
 * 设置图片地址与样式，返回共用的 OssPicTran
 */
fun create(sourceUrl: String, style: String = "image"): OssPicTran {
    OssPicTran.style = style
    OssPicTran.sourceUrl = sourceUrl
    return OssPicTran
}
