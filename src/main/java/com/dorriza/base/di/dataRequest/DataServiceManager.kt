/*
 * Registry of data services. register only queues classes. The first getService call made while
 * the map is empty instantiates each queued class with createInstance, which needs a no-argument
 * constructor. It then attaches the context and keys the instance by its moduleName. Instances are
 * kept for the life of the process.
 */
package com.dorriza.base.di.dataRequest

import android.content.Context
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * 不会release的数据服务,按模块名查找
 */
object DataServiceManager {

    private val services = mutableMapOf<String, DataService>()

    private val serviceClasses = mutableListOf<KClass<out DataService>>()

    /**
     * services为空时先初始化已注册的服务
     */
    fun getService(context: Context?, module: String): DataService? {
        if (services.isEmpty()) {
            initServices(context)
        }
        return services[module]
    }

    /**
     * 实例化已注册的服务类并绑定context
     */
    fun initServices(context: Context?) {
        serviceClasses.forEach {
            val service = it.createInstance()
            service.attachContext(context)
            // If two classes share a moduleName, the one instantiated later replaces the earlier
            // entry.
            services[service.moduleName] = service
        }
        // Once services is non-empty, getService no longer calls initServices, so classes
        // registered later are only created by calling initServices directly.
        serviceClasses.clear()
    }

    fun register(vararg service: KClass<out DataService>) {
        serviceClasses.addAll(service)
    }


}
