/*
 * Holds process-wide chat settings in one mutable singleton: optional text and date hooks, a
 * recall window of 5*60*1000 = 300000, a text scale, labels, and lists of extension modules,
 * message content classes and message providers. Callers may reassign any field at any time.
 */
package com.dorriza.im

import com.dorriza.im.chat.provider.MessageProvider
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.ui.widget.inputpanel.func.module.ExtensionModule
import java.util.Date
import kotlin.Triple
import kotlin.reflect.KClass

object IMConfig {
    //文本转换器
    var textTransform: ((CharSequence) -> CharSequence)? = null

    //消息日期格式化
    var dateFormatter: ((Date) -> String)? = null

    //消息撤回有效期
    var recallWindow: Long = 5 * 60 * 1000

    //全局字体缩放系数
    var textScale: Float = 1.0f

    //聊天自定义标签
    var chatLabels: Triple<String, String, String>? = null

    //自定义扩展模块
    var extensionModules: List<KClass<out ExtensionModule>> = mutableListOf()

    //消息体类型
    var messageContentTypes: MutableList<KClass<out MessageContent>> = mutableListOf()

    //消息提供者
    var messageProviders: MutableList<MessageProvider<MessageContent>> = mutableListOf()
}
