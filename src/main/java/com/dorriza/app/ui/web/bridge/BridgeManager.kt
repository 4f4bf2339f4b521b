/*
 * Routes JavaScript calls to registered JbBridgeModule objects: it finds the module by moduleName,
 * finds the annotated method by name through Kotlin reflection, builds the arguments from the JSON
 * params and invokes the method. Register modules with registerWebModule before calling
 * bindLifecycle, because lifecycle forwarding is set up only for the modules present at that call.
 */
package com.dorriza.app.ui.web.bridge

import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.observeLifecycle
import org.json.JSONObject
import java.lang.ref.SoftReference
import kotlin.reflect.KFunction
import kotlin.reflect.full.createType
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.memberFunctions

object BridgeManager {

    /**
     * Held softly, so it can be reclaimed under memory pressure. Each bindLifecycle call replaces
     * it, and every callback built after that gets the new reference.
     */
    var webViewRef: SoftReference<WebView>? = null
    val modules = mutableListOf<JbBridgeModule>()
    var bridgeName: String =""

    /**
     * 收集当前 类中的 有方法上标注了 JbBridgePluginFunction 注解的方法
     * 使用 Kotlin 反射收集带注解的方法
     */
    fun collectBridgeFunctions(module: JbBridgeModule): MutableMap<String, KFunction<*>> {
        val fnMap = mutableMapOf<String, KFunction<*>>()
        val kclass = module::class
        // memberFunctions includes inherited members. Overloads share one map key, so only one of
        // them is kept.
        for (fn in kclass.memberFunctions) {
            if (fn.findAnnotation<JbBridgePluginFunction>() != null) {
                fnMap[fn.name] = fn
            }
        }
        return fnMap
    }

    fun bindLifecycle(lifecycleOwner: LifecycleOwner, webView: WebView) {
        webViewRef = SoftReference(webView) // 使用软引用持有 WebView
        modules.forEach {
            // Each module gets its own observer on the owner's lifecycle.
            lifecycleOwner.lifecycle.observeLifecycle { event ->
                when (event) {
                    // Launchers are registered at ON_CREATE because AndroidX rejects
                    // registerForActivityResult once the owner is STARTED.
                    Lifecycle.Event.ON_CREATE-> it.registerResultLauncher(this)
                    Lifecycle.Event.ON_START -> it.onStart()
                    Lifecycle.Event.ON_RESUME -> it.onResume()
                    Lifecycle.Event.ON_PAUSE -> it.onPause()
                    Lifecycle.Event.ON_STOP -> it.onStop()
                    Lifecycle.Event.ON_DESTROY -> {
                        it.onDestroy()
                    }
                    else->{}
                }
            }
        }
    }

    /**
     *接收来自 JavaScript 的调用
     */
    fun dispatchCall(module: String, name: String, params: JSONObject?){
        //module 是必须的
        val moduleClass = modules.find { it.moduleName == module }
        if(moduleClass == null)  {
            logError(this,"缺少模块，请使用registerWebModule方法进行注册")
            return
        }
        // The function map is rebuilt by reflection on every call. A name with no annotated method
        // does nothing and logs nothing.
        val fn = collectBridgeFunctions(moduleClass)[name]
        if (fn != null) {
            fn.parameters.let {
                val args = mutableListOf<Any?>()
                for (param in it) {
                    // Only a parameter whose type is exactly non-null JbBridgeCallBack gets a new
                    // callback bound to this module and method name.
                    if(param.type == JbBridgeCallBack::class.createType()){
                        args.add(JbBridgeCallBackImpl(webViewRef,module,name))
                    }else{
                        // The instance receiver has no name, so it receives the module itself.
                        // Every other parameter is read from params by its declared name and is
                        // null when the key is missing. For example, takePhoto(quality: Int, cb:
                        // JbBridgeCallBack) called with {"quality":80} gets the module, 80 and a
                        // new callback.
                        args.add( if(param.name.isNullOrEmpty()){moduleClass}else{ params?.opt(param.name!!) })
                    }
                }
                fn.call(*args.toTypedArray())
            }

        }
    }

    /** Registers [module] for the pages' JS calls; it replaces a module registered under its name. */
    fun registerWebModule(module: JbBridgeModule) {
        modules.removeAll { it.moduleName == module.moduleName }
        modules.add(module)
    }
}
