/*
 * Looks up Android resource IDs by name and type in the app's own package. It also converts an API
 * Result into a Resource whose status comes from the result code.
 */
@file:JvmName("ResourceKt")

package com.dorriza.base.ktx

import android.content.Context
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.api.error.ErrorCode
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS

/**
 * 获取图片id值
 */
fun Context.getDrawableId(resName:String): Int {
    // getIdentifier returns 0 when no drawable has that name; the color and string lookups below
    // behave the same.
    return this.resources.getIdentifier(resName, "drawable", this.packageName)
}

fun Context.getResourceEntryName2(id:Int): String {
    return resources.getResourceEntryName(id)
}

/**
 * 获取color id值
 */
fun Context.getColorId(resName: String): Int {
    return this.resources.getIdentifier(resName, "color", this.packageName)
}

fun Context.getStringId(resName:String): Int {
    return this.resources.getIdentifier(resName, "string", this.packageName)
}


fun <T> Result<T>.toResource():Resource<T>{
    // Only the success code gives SUCCESS; any other code gives ERROR. In both cases data and code
    // are passed through, and a null message falls back to a fixed text.
    return if (this.code == ErrorCode.success.value){
        Resource(
            SUCCESS,
            data,
            code,
            message ?: "success"
        )
    }else{
        Resource(
            ERROR,
            data,
            code,
            message ?: "error"
        )
    }
}
