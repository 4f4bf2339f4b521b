/*
 * Registers broadcast receivers declared as nested classes of a lifecycle owner and ties them to
 * its lifecycle. On ON_CREATE it builds a receiver for each annotation it finds, then turns each
 * entry's settings into an IntentFilter and registers it. On ON_DESTROY it unregisters those
 * entries and empties the list. The receivers list is the only state shared between these steps,
 * so collection must come before registration and unregistering must come before the clear.
 */
package com.dorriza.base.broadcast

import android.content.BroadcastReceiver
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.anno.BroadcastRegister
import com.dorriza.base.anno.Event
import com.dorriza.base.anno.LocalBroadcastRegister
import com.dorriza.base.ktx.addLifecycleObserver
import com.dorriza.base.ktx.getContextOf
import com.dorriza.base.ktx.registerReceiver
import com.dorriza.base.ktx.unregisterReceiver
import com.dorriza.base.model.BroadCase

class BroadCastHandler(lifecycleOwner: LifecycleOwner) {

    /**
     * Each entry pairs a receiver with its filter settings and local flag. The receiver is null
     * when the class was not a BroadcastReceiver.
     */
    private val receivers: MutableList<Pair<BroadcastReceiver?, BroadCase>> = ArrayList()

    init {

        lifecycleOwner.addLifecycleObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    collectReceivers(lifecycleOwner)
                    registerReceivers(source)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    unregisterReceivers(source)
                    // Clearing means a later ON_CREATE collects fresh instances rather than
                    // registering stale ones twice.
                    receivers.clear()
                }
                else -> {

                }
            }
        }

    }

    private fun collectReceivers(owner: LifecycleOwner) {
        // Only member classes declared on the owner's own runtime class are scanned. A class
        // carrying several of these annotations gets a separate instance for each one.
        val declaredClasses = owner.javaClass.declaredClasses
        declaredClasses.forEach { clazz ->
            val globe = clazz.getAnnotation(BroadcastRegister::class.java)
            val local = clazz.getAnnotation(LocalBroadcastRegister::class.java)
            val event = clazz.getAnnotation(Event::class.java)
            globe?.let {
                val broadCase =
                    BroadCase(
                        it.actions,
                        it.categories,
                        it.priority,
                        it.dataScheme,
                        it.dataType
                    )
                receivers.add(createReceiver(owner, clazz) to broadCase)
            }
            local?.let {
                val broadCase =
                    BroadCase(
                        it.actions,
                        it.categories,
                        it.priority,
                        it.dataScheme,
                        it.dataType,
                        true
                    )
                receivers.add(createReceiver(owner, clazz) to broadCase)
            }
            event?.let {
                // Event entries keep only their actions and are always local; the other settings
                // are BroadCase defaults.
                val broadCase =
                    BroadCase(
                        it.actions,
                        isLocal = true
                    )
                receivers.add(createReceiver(owner, clazz) to broadCase)
            }
        }
    }


    // 内部类优先使用以宿主为参数的构造器，否则使用无参构造器并持有宿主的弱引用
    private fun createReceiver(owner: LifecycleOwner, clazz: Class<*>): BroadcastReceiver? {
        var receiver: BroadcastReceiver? = null
        try {
            // Tries a public constructor whose single parameter is exactly the owner's runtime
            // class, as a Kotlin inner class has. If that class is not a BroadcastReceiver, the
            // result is null.
            val instance = clazz.getConstructor(owner.javaClass).newInstance(owner)
            if (instance is BroadcastReceiver) {
                receiver = instance
            }
        } catch (e: NoSuchMethodException) {
            // Without that constructor, the no-argument one is used, and the class must extend
            // BaseDynamicReceiver so it can hold the owner weakly; otherwise this throws.
            val instance = clazz.newInstance()
            if (instance is BroadcastReceiver) {
                receiver = instance
            }
            if (receiver is BaseDynamicReceiver<*>) {
                (receiver as BaseDynamicReceiver<LifecycleOwner>).referenceActivity(owner)
            } else {
                throw RuntimeException("the Superclass must be BaseDynamicReceiver")
            }
        }
        return receiver
    }

    private fun registerReceivers(owner: LifecycleOwner) {
        receivers.forEach {
            val receiver = it.first
            val bc = it.second
            // For example, BroadcastRegister(actions = ["a.b"]) gives action a.b, category DEFAULT
            // and priority 1000. Empty dataScheme or dataType strings add nothing.
            val filter = IntentFilter()
            bc.actions.forEach {it1 -> filter.addAction(it1) }
            bc.categories.forEach { it1 ->  filter.addCategory(it1) }
            filter.priority = bc.priority
            if (bc.dataScheme.isNotEmpty()) {
                filter.addDataScheme(bc.dataScheme)
            }
            if (bc.dataType.isNotEmpty()) {
                filter.addDataType(bc.dataType)
            }
            // Null receivers are skipped. Global entries need the context from getContextOf; if
            // that context is null, they are silently not registered.
            receiver?.let { it1 ->
                if (bc.isLocal) {
                    owner.registerReceiver(it1, filter)
                } else {
                    val context = owner.getContextOf()
                    context?.registerReceiver(it1,filter)
                }
            }

        }
    }

    private fun unregisterReceivers(owner: LifecycleOwner) {
        receivers.forEach {
            val receiver = it.first
            val bc = it.second

            // Each entry is unregistered by the same local or global route that registered it.
            receiver?.let { it ->
                if (bc.isLocal) {
                    owner.unregisterReceiver(it)
                } else {
                    val context = owner.getContextOf()
                    context?.unregisterReceiver(it)
                }
            }
        }
    }


}
