/*
 * Keeps a process-wide concurrent map of keyed state values, replays it into a BaseModel through
 * updateModel, and clears it later on a background thread.
 */
package com.dorriza.base.data

import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.StateValue
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

object DataStateHandler {
    @JvmStatic
    val instance: DataStateHandler get() = this

    private val states = ConcurrentHashMap<String,StateValue>()

    fun put(key:String,data:Any?){
        // Null data is ignored, so an existing key keeps its previous value.
        data?.let {
            states.put(key, StateValue(data))
        }
    }

    fun clearAsync(){
        // The map is cleared on a new thread after a five-second sleep, so hasStates and
        // updateModel still see the values until then.
        thread {
            Thread.sleep(5 * 1000)
            states.clear()
        }
    }

    fun hasStates() = states.isNotEmpty()

    fun updateModel(target:BaseModel){
        this.states.forEach {
            target.updateState(it.key,it.value)
        }
    }
}
