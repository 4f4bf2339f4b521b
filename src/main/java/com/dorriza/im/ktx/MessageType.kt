package com.dorriza.im.ktx

import com.dorriza.im.anno.MessageTag
import com.dorriza.im.anno.ProviderTag
import com.dorriza.im.chat.provider.MessageProvider
import com.dorriza.im.model.chat.message.MessageContent
import kotlin.reflect.KClass

/**
 * Only the first annotation is inspected, so ProviderTag must come first or this returns null.
 */
fun KClass<out MessageProvider<out MessageContent>>.getMessageContent(): KClass<out MessageContent>? {
    return (annotations.firstOrNull() as? ProviderTag)?.messageContent
}

/**
 * As above, MessageTag must be the first annotation.
 */
fun KClass<out MessageContent>.getMessageType(): String? {
    return (annotations.firstOrNull() as? MessageTag)?.type
}

/**
 * Function form of [getMessageType], as ChatManager and the repos call it.
 */
@JvmName("getMessageTypeOf")
fun getMessageType(clazz: KClass<out MessageContent>): String? = clazz.getMessageType()

/**
 * Function form of [getMessageContent], as ChatManager calls it.
 */
fun getMessageContentClass(clazz: KClass<out MessageProvider<out MessageContent>>): KClass<out MessageContent>? =
    clazz.getMessageContent()
