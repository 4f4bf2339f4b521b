// Stand-in for Weex's engine registry (com.taobao.weex.WXSDKEngine), used by the DCloud UniMP
// runtime to expose native modules to a mini-program: records the registered modules by name.
package com.taobao.weex

object WXSDKEngine {
    val modules = mutableMapOf<String, Class<*>>()

    @JvmStatic
    fun registerModule(moduleName: String?, moduleClass: Class<*>): Boolean {
        if (moduleName.isNullOrEmpty()) return false
        modules[moduleName] = moduleClass
        return true
    }
}
