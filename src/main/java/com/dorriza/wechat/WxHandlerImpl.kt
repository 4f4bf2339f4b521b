/*
 * Builds a WeChat launch-mini-program request from the three handler arguments and sends it
 * through the shared WeChat api.
 */
package com.dorriza.wechat

import com.dorriza.base.power.wx.WxHandler
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram

/**
 * Opens a WeChat mini program for the "outside_mini" route type (register with
 * Config.setWxHandler): the route's appId is the mini program's original id, its url the page path
 * and its MINIPROGRAM_TYPE extra the release/test/preview type.
 */
object WxHandlerImpl : WxHandler {

    override fun onResponse(openid: String, result: String, errCode: Int) {
        // openid goes into userName, result into path and errCode into miniprogramType; no request
        // is sent while WeChat.api is null.
        val req = WXLaunchMiniProgram.Req()
        req.userName = openid
        req.path = result
        req.miniprogramType = errCode
        WeChat.api?.sendReq(req)
    }
}
