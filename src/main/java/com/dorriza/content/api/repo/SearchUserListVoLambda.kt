/*
 * Builds a UserItemVO from a ContentUser by reflection: each constructor parameter is filled from
 * the user's method of the same name, a value of another type becomes null, and
 * DataCopy.copyProperties is then applied from the user to the new object.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.ForEach
import com.dorriza.base.ktx.ProxyIterable
import com.dorriza.base.ktx.capitalize
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.UserItemVO
import kotlin.reflect.KProperty1
import kotlin.reflect.full.createInstance

/**
 * 将ContentUser转为UserItemVO
 * */
fun ContentUser.toUserItemVo(): UserItemVO {
    // Empty, so no renaming applies and each parameter reads the user property of its own name.
    val pairs = emptyArray<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
    val constructor = UserItemVO::class.constructors.first()
    // 构造参数的类型与对应的来源属性名
    val params = constructor.parameters.map { parameter ->
        val pair = pairs.firstOrNull { it.second.name == parameter.name }
        parameter.type to (pair?.first?.name ?: parameter.name)
    }
    val targetClass = UserItemVO::class
    val args = arrayListOf<Any?>()
    val each = ForEach()
    for (item in ProxyIterable(params)) {
        try {
            val (type, name) = item
            try {
                val value = if (name == null) {
                    null
                } else {
                    val method = try {
                        // Looks up the get-prefixed getter first, e.g. getAvatar; if that lookup
                        // throws, a method literally named avatar is tried.
                        javaClass.getMethod("get" + name.capitalize())
                    } catch (e: Exception) {
                        javaClass.getMethod(name)
                    }
                    method.invoke(this)
                }
                // 类型不一致时按null传入
                val sameType = value != null &&
                    DataCopy.toKotlinTypeName(type.toString().replace("?", "")) ==
                    DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
                // Names are compared with ? removed, so a kotlin.String? parameter accepts a
                // kotlin.String value.
                args.add(if (sameType) value else null)
            } catch (e: Exception) {
                // A failed lookup or invoke logs the field as missing, adds no argument and asks
                // the loop to continue.
                if (name != null) {
                    with(DataCopy) { name.logMissingField(this@toUserItemVo::class, targetClass) }
                }
                each.continueLoop()
            }
        } catch (e: ForEach.ContinueException) {
            val owner = e.owner
            // A continue or break owned by another ForEach is rethrown outward; one owned by this
            // loop, or with no owner, is handled here.
            if (owner != null && owner != each) {
                throw ForEach.ContinueException()
            }
        } catch (e: ForEach.BreakException) {
            val owner = e.owner
            if (owner != null && owner != each) {
                throw ForEach.BreakException()
            }
            break
        }
    }
    // With no collected arguments the no-argument constructor is used.
    val result = if (args.isEmpty()) {
        UserItemVO::class.createInstance()
    } else {
        constructor.call(*args.toTypedArray())
    }
    DataCopy.copyProperties(this, result, emptyArray(), null)
    return result
}
