/*
 * Base for data services that are looked up by moduleName. Subclasses override requestSync or
 * request, which otherwise return an empty bundle or null. The context is held through a
 * SoftReference, so context can become null after collection, and requireContext then throws.
 * createErrorBundle and setResultData fill the code and message keys that a response bundle
 * carries.
 */
package com.dorriza.base.di.dataRequest

import android.content.Context
import android.os.Bundle
import androidx.annotation.UiThread
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import org.json.JSONObject
import java.lang.ref.SoftReference

abstract class DataService {

    /**
     * 同步处理请求,默认返回空bundle
     */
    open suspend fun requestSync(action: String, params: Bundle): Bundle {
        return bundleOf()
    }

    /**
     * 创建错误
     */
    fun createErrorBundle(): Bundle {
        return bundleOf("code" to -1, "message" to "not has the path")
    }

    /**
     * 设置数据响应
     */
    fun setResultData(bundle: Bundle, json: JSONObject, code: Int = 0, message: String = "") {
        // The JSON is stored as a string under "data" inside a nested bundle that is itself stored
        // under "data". Defaults give code 0 and an empty message.
        bundle.putBundle("data", bundleOf("data" to json.toString()))
        bundle.putInt("code", code)
        bundle.putString("message", message)
    }

    abstract val moduleName: String

    private var contextRef: SoftReference<Context?>? = null

    val context: Context?
        get() {
            return contextRef?.get()
        }

    open fun attachContext(context: Context?) {
        // Passing null still replaces any earlier reference, after which context reads null.
        contextRef = SoftReference(context)
    }

    fun requireContext(): Context {
        return context ?: throw RuntimeException("没有context")
    }

    /**
     * 返回kotlin liveData
     */
    @UiThread
    open fun request(action: String, params: Bundle): LiveData<Bundle>? {
        return null
    }

}
