/*
 * Rebuilds each TopicPO in a list as a Topic through Kotlin reflection and leaves other elements
 * and non-list values untouched. Each Topic constructor parameter is filled by reading a
 * same-named getter from the source. ForEach break and continue signals steer this loop, and
 * DataCopy then copies the remaining properties across.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.ForEach
import com.dorriza.base.ktx.ProxyIterable
import com.dorriza.base.ktx.capitalize
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.content.model.Topic
import com.dorriza.content.model.modelPO.TopicPO
import java.lang.reflect.Method
import kotlin.reflect.KProperty1
import kotlin.reflect.full.createInstance

object DataCopyTransform : Function1<Any, Any> {
    override fun invoke(v: Any): Any {
        // Only a List is transformed. map builds a new list, so the input list itself is not
        // changed.
        if (v is List<*>) {
            return v.map { result ->
                if (result is TopicPO) {
                    // The rename table is empty, so notMissingValue is empty too. The lookup below
                    // therefore always yields null, and every parameter keeps its own name.
                    val states = arrayOf<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
                    val notMissingValue = states.copyOf()
                    val constructor =
                        Topic::class.constructors.first()
                    val ctrParams = constructor.parameters.map { pm ->
                        val na =
                            notMissingValue.find { na -> na.second.name == pm.name }?.first
                        Pair(
                            pm.type,
                            na?.name ?: (pm.name)
                        )
                    }
                    val target = Topic::class
                    val args = ArrayList<Any?>()
                    // This ForEach instance tags the loop, so that break and continue signals
                    // raised here can be told apart from those of an enclosing loop.
                    val loop = ForEach()
                    for ((type, name) in ProxyIterable(ctrParams)) {
                        try {
                            try {
                                // Read through the getter first, then through a method named like the property
                                var value = if (name == null) {
                                    null
                                } else {
                                    val method: Method = try {
                                        // For a parameter named title this looks up getTitle and
                                        // falls back to a method named title. getMethod finds
                                        // public methods only.
                                        result.javaClass.getMethod("get" + name.capitalize())
                                    } catch (e: Exception) {
                                        result.javaClass.getMethod(name)
                                    }
                                    method.invoke(result)
                                }
                                // A value whose type does not match the constructor parameter is passed as null
                                if (value == null ||
                                    DataCopy.toKotlinTypeName(type.toString().replace("?", "")) !=
                                    DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
                                ) {
                                    value = null
                                }
                                args.add(value)
                            } catch (e: Exception) {
                                if (name != null) {
                                    with(DataCopy) { name.logMissingField(result::class, target) }
                                }
                                loop.breakLoop()
                            }
                        } catch (e: ForEach.ContinueException) {
                            val owner = e.owner
                            if (owner != null && owner != loop) {
                                throw ForEach.ContinueException()
                            }
                        } catch (e: ForEach.BreakException) {
                            val owner = e.owner
                            if (owner != null && owner != loop) {
                                throw ForEach.BreakException()
                            }
                            break
                        }
                    }
                    // With no arguments collected, createInstance needs a constructor whose
                    // parameters are all optional. Otherwise the arguments are spread positionally
                    // into the constructor.
                    val topic = if (args.isEmpty()) {
                        Topic::class.createInstance()
                    } else {
                        constructor.call(*args.toTypedArray())
                    }
                    DataCopy.copyProperties(result, topic, emptyArray(), null)
                    topic
                } else result
            }
        }
        return v
    }

}
