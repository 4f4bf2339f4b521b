/*
 * Tags a class at runtime with the MessageContent subclass it handles, so reflection can read that
 * pairing.
 */
package com.dorriza.im.anno

import com.dorriza.im.model.chat.message.MessageContent
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)//运行时
annotation class ProviderTag(val messageContent: KClass<out MessageContent>)
