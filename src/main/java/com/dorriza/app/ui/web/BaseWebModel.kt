/*
 * Holds the state of a web-page screen (address, progress, titles) and fetches page content for
 * url through SettingRepo. loadWeb always calls its callback inside launchApi: with the body on
 * success, or with an empty string on failure or null data.
 */
package com.dorriza.app.ui.web

import android.app.Application
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel

class BaseWebModel(app: Application, private val settingRepo: SettingRepo) : UIViewModel(app) {
    /**
     * lateinit: reading it before assignment throws.
     */
    lateinit var underUrl:String

    /**
     * 浏览器网址
     */
    var url:String = ""

    // 进度
    var progress = 0

    /**
     * 此标题是有服务器 返回的标题
     */
    var webTitle = ""

    /**
     * 用来判断显示哪个标题 不为空 则显示 服务器标题失败，没有网络，404等情况
     */
    var title:String? = null

    var hideTitle = false

    var subtitle=""

    /**
     * 同步加载会阻塞当前线程
     * 使用异步线程加载 从服务器获取
     */
    fun loadWeb(body:(str:String)->Unit){
        launchApi {
            val respose = settingRepo.getWebSync(url)
            if(respose.status== SUCCESS){
                body(respose.data?:"")
            }else{
                body("")
            }
        }

    }
}
