/*
 * Defines the push service operations the app module delegates to; an implementation is prepared
 * with a Context first, and each alias or tag operation reports its outcome through a callback
 * taking a success flag and a message.
 */
package com.dorriza.unimini.module.push

import android.content.Context

interface UniPush {
    fun init(context: Context)

    fun setAlias(alias: String, aliasType: String?, callback: (isSuccess:Boolean,message:String) -> Unit)

    fun removeAlias(alias: String, aliasType: String?, callback: (isSuccess:Boolean,message:String) -> Unit)

    fun addTags(tags:Array<String>, callback: (isSuccess:Boolean,message:String) -> Unit)

    fun deleteTags(tags:Array<String>, callback: (isSuccess:Boolean,message:String) -> Unit)

    fun deleteAllTags(callback: (isSuccess:Boolean,message:String) -> Unit)

    fun setTags(tags: Array<String>, callback: (isSuccess:Boolean,message:String) -> Unit)



}
