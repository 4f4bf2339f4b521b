package com.dorriza.base

/** 扩展: 微信小程序页面路径转化业务页面路径
 * @param center 业务模块前缀。兼容快速接入和组件架构。
 *  快速接入：模块为temp模块； 组件架构：模块为组件中的模块pages下面的模块
 * @return 路径
 * */
fun String.buildPagePath(center:String = "temp"): String {
    // A leading slash makes split[0] empty, so "/index/home" has three parts and becomes
    // "/pages/index/temp/home"; other shapes are returned unchanged.
    val split = split("/")
    return if (split.size == 3) {
        "/pages/${split[1]}/${center}/${split[2]}"
    } else this
}

/** [buildPagePath] under the default "temp" module. */
fun String.buildPath(): String = buildPagePath()

/** [buildPagePath] under the default "temp" module. */
fun String.route(): String = buildPagePath()
