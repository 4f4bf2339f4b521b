/*
 * Bridges uni-app JavaScript calls to a push implementation whose class is configured on
 * JBUniMini. The first call lazily instantiates that class and initializes it with the module's
 * context. Each exposed method then forwards its arguments, wrapping the JS callback so results
 * reach JavaScript as a JSON object. If no class is configured, every method does nothing and the
 * JS callback is never invoked.
 */
package com.dorriza.unimini.module.push

import com.alibaba.fastjson.JSONObject
import com.dorriza.unimini.JBUniMini
import com.dorriza.unimini.module.JBUniModule
import io.dcloud.feature.uniapp.annotation.UniJSMethod
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import kotlin.reflect.full.createInstance

class UniPushModule :JBUniModule() {

    /**
     * createInstance needs a constructor callable without arguments, and the lazy block runs on
     * the first JS call, so context must be available by then.
     */
    val mPushAgent : UniPush? by lazy {
       JBUniMini.instance.pushClass?.let{
          it.createInstance()?.apply {
              init(context)
          }
       }
    }

    class Callback(
        val jsCallback:UniJSCallback? = null
    ){
        /**
         * Produces a JSON object such as {"isSuccess": true, "message": "..."}; with a null
         * jsCallback the result is dropped.
         */
        fun callBack(isSuccess: Boolean, message: String) {
            val param = JSONObject()
            param["isSuccess"] = isSuccess
            param["message"] = message
            jsCallback?.invoke(param)
        }
    }

    @UniJSMethod(uiThread = true)
    fun setAlias(alias:String,aliasType:String?,result:UniJSCallback? = null){
        mPushAgent?.setAlias(alias,aliasType,Callback(result)::callBack)
    }

    /**
     * 删除别名
     */
    @UniJSMethod(uiThread = true)
    fun removeAlias(alias: String, aliasType: String?, result:UniJSCallback? = null){
        mPushAgent?.removeAlias(alias,aliasType,Callback(result)::callBack)
    }

    @UniJSMethod(uiThread = true)
    fun setTags(tags:String,result:UniJSCallback? = null){
        mPushAgent?.apply {
            // Splitting is literal with no trimming, so "a, b" yields "a" and " b", and an empty
            // string yields a single empty tag.
            val tagArray =  tags.split(",").toTypedArray()
            setTags(tagArray,Callback(result)::callBack)
        }
    }

    /**
     * 添加标签：可以以单个或多个进行设置，方法重复调用
     */
    @UniJSMethod(uiThread = true)
    fun addTags(tags:String,result:UniJSCallback? = null){
        mPushAgent?.apply {
            val tagArray =  tags.split(",").toTypedArray()
            addTags(tagArray,Callback(result)::callBack)
        }
    }

    @UniJSMethod(uiThread = true)
    fun deleteTags(tags:String,result:UniJSCallback? = null){
        mPushAgent?.apply {
            val tagArray =  tags.split(",").toTypedArray()
            deleteTags(tagArray,Callback(result)::callBack)
        }
    }

    @UniJSMethod(uiThread = true)
    fun deleteAllTags(result:UniJSCallback? = null){
        mPushAgent?.deleteAllTags(Callback(result)::callBack)
    }

}
