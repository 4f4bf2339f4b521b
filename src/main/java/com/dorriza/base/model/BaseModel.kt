/*
 * Models with an id save chosen property values to DataStateHandler and set keyed values back by
 * reflection. A key is the runtime class name, the id and the property name, so a value matches
 * only an instance of the same class with the same id. A model without an id saves nothing and
 * takes no keyed value.
 */
package com.dorriza.base.model

import com.dorriza.base.data.DataStateHandler
import java.io.Serializable
import java.util.Date
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KVisibility
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.full.memberProperties

/**
 * Base of the data models. Models with an id can share property states across screens through
 * DataStateHandler: saveState/saveAllState store them, updateState brings another instance in line.
 */
open class BaseModel : Serializable {

    /**
     * Server id of the model; Long.MIN_VALUE when it has none.
     */
    var id: Long = Long.MIN_VALUE
    var createTime: Date? = null
    var updateTime: Date? = null

    /**
     * Sets the property named in the key when the key belongs to this model.
     */
    fun updateState(key: String, value: StateValue) {
        val prefix = stateKeyPrefix() ?: return
        if (!key.startsWith(prefix)) return
        // For class a.Post with id 42 the prefix is "a.Post:42:", so the key "a.Post:42:liked"
        // gives the name liked.
        val name = key.substring(prefix.length)
        @Suppress("UNCHECKED_CAST")
        val property = this::class.memberProperties.firstOrNull { it.name == name } as? KMutableProperty1<Any, Any?>
        try {
            property?.set(this, value.data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * "<class>:<id>:" or null when the model has no id.
     */
    internal fun stateKeyPrefix(): String? {
        if (id == Long.MIN_VALUE) return null
        return "${this::class.java.name}:$id:"
    }
}

/**
 * A saved property value.
 */
class StateValue(val data: Any)

/**
 * Saves the current values of the given properties of [target], keyed by its class, id and
 * property name.
 */
fun <T : BaseModel> T.saveAllState(target: T = this, body: (T) -> Array<out KProperty0<*>>) {
    val prefix = target.stateKeyPrefix() ?: return
    body(target).forEach {
        // The key uses target's prefix, but the value comes from whatever object each bound
        // property reference was taken on.
        DataStateHandler.put(prefix + it.name, it.get())
    }
}

/**
 * Saves the current value of one property of [target], see saveAllState.
 */
fun <T : BaseModel> T.saveState(target: T = this, body: (T) -> KProperty0<*>) {
    saveAllState(target) { arrayOf(body(it)) }
}

/**
 * Applies every saved state that belongs to [target], and to the models it holds (a post's
 * author, whose follow state is saved under the author's own keys).
 */
fun <T : BaseModel> T.updateState(target: T = this) {
    DataStateHandler.updateModel(target)
    // Only target's own public properties typed as a BaseModel subclass are passed on, one level
    // deep. Null values and lists of models are skipped.
    target::class.memberProperties
        .filter { it.visibility == KVisibility.PUBLIC && (it.returnType.classifier as? KClass<*>)?.isSubclassOf(BaseModel::class) == true }
        .forEach { (it.getter.call(target) as? BaseModel)?.let(DataStateHandler::updateModel) }
}
