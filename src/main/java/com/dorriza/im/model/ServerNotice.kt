package com.dorriza.im.model

import android.text.TextUtils
import com.dorriza.base.model.BaseModel

/**
 * content is an alias for contentJson; the caller parses it according to showStyle.
 */
class ServerNotice : BaseModel() {

    //服务标题
    var title: String? = null
    //消息内容JSON
    //需要根据ShowStyle来进行判断
    var contentJson: String? = null

    val content get() = contentJson

    //服务消息样式
    //text 文本
    //image 图片
    //normal 普通消息带图片和标题
    //card 朔料的卡片
    var style: String? = null

    //服务消息按钮
    var buttonJson: String? = null

    /**
     * showStyle defaults to "card" when the data does not set it.
     */
    var showStyle:String = "card"

    //拥有者ID
    var ownerId: Long = 0

    //拥有者的类型
    var ownerType: String? = null

    //跳转ID
    var jumpId: String? = null

    //跳转类型
    var jumpType: String? = null

    //是否已读
    var isRead: Int = 0 //1或0

    //图片封面
    var image: String? = null

    //所属服务
    var service: Server? = null

    /**
     * icon and name fall back to empty strings when there is no service, so binding never sees
     * null.
     */
    val icon get() = service?.logo ?: ""

    val name get() = service?.name ?: ""

    /**
     * 隐藏消息按钮
     */
    fun hideAction() = TextUtils.isEmpty(buttonJson)

    /**
     * 隐藏消息内容
     */
    fun hideContent() = TextUtils.isEmpty(content)

    //对外跳转的目标ID
    var targetId:String? = null

    // 1-简单跳转 2-与服务之间的跳转
    var targetType:String? = null

    //外部跳转的目标
    var targetPath:String? = null

    var serviceId:Long = 0

}
