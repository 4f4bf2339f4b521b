/*
 * Converts paged and plain API result wrappers from element type T to G. Each converter rebuilds
 * its target class reflectively, then replaces the payload with values produced by body. The
 * rebuild walks the class's first constructor and reads a same-named getter from this for each
 * parameter. It passes the value only when its runtime type name matches the parameter type.
 * mapPageResult picks the page converter from the receiver's runtime class.
 */
package com.dorriza.base.ktx

import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageData
import com.dorriza.base.model.api.page.PageDataResultImpl
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.data.copy.DataCopy
import kotlin.reflect.KProperty1
import kotlin.reflect.full.createInstance

/**
 * Rebuilds this as a PageDataResultImpl, then sets data to a fresh PageData whose result is
 * this.list mapped through body; a null list leaves result null.
 */
fun <T, G> PageDataResultImpl<T>.mapPageDataResult(body: (T) -> G): PageResult<G> {
    // Empty, so every constructor argument is read from a same-named member of this; the same
    // holds in the converters below.
    val pairs = arrayOf<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
    val ctor = PageDataResultImpl::class.constructors.first()
    // 构造参数类型与取值属性名
    val params = ctor.parameters.map { parameter ->
        val property = pairs.firstOrNull { it.second.name == parameter.name }?.first
        parameter.type to (property?.name ?: parameter.name)
    }
    val targetClass = PageDataResultImpl::class
    val args = ArrayList<Any?>()
    for ((type, name) in ProxyIterable(params)) {
        try {
            val value = if (name == null) {
                null
            } else {
                val getter = try {
                    // Tries the bean getter first (parameter code looks up getCode), then a method
                    // named exactly like the parameter; if both are missing the outer catch takes
                    // over.
                    javaClass.getMethod("get" + name.capitalize())
                } catch (e: Exception) {
                    javaClass.getMethod(name)
                }
                getter.invoke(this)
            }
            // 类型不一致时传 null
            val matched = value != null &&
                DataCopy.toKotlinTypeName(type.toString().replace("?", "")) ==
                DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
            // Example: a kotlin.String? parameter is compared as kotlin.String with the value's
            // class name; an Int value there, or a null value, is passed as null.
            args.add(if (matched) value else null)
        } catch (e: Exception) {
            if (name != null) {
                // A missing getter is logged with both classes, and the parameter gets no entry in
                // args.
                with(DataCopy) { name.logMissingField(this@mapPageDataResult::class, targetClass) }
            }
            continue
        }
    }
    // createInstance needs a constructor whose parameters are all optional; otherwise the first
    // constructor gets args in parameter order.
    val copy = if (args.isEmpty()) {
        PageDataResultImpl::class.createInstance()
    } else {
        ctor.call(*args.toTypedArray())
    }
    @Suppress("UNCHECKED_CAST")
    DataCopy.copyProperties<Any, Any>(this, copy, pairs as Array<Pair<KProperty1<Any, *>, KProperty1<Any, *>>>, null)
    @Suppress("UNCHECKED_CAST")
    val result = copy as PageDataResultImpl<G>
    val list = this.list?.map { data ->
        body(data)
    }
    // Replaces whatever data the copy carried with a PageData holding only the mapped list.
    result.data = PageData()
    result.data?.result = list
    return result
}

/**
 * Any receiver other than PageDataResultImpl is cast to PageResultImpl, which throws
 * ClassCastException for other PageResult types.
 */
fun <T, G> PageResult<T>.mapPageResult(body: (T) -> G): PageResult<G> {
    return when(this) {
        is PageDataResultImpl -> {
            mapPageDataResult(body)
        }
        else -> {
            (this as PageResultImpl<T>).mapPageResultImpl(body)
        }
    }
}

/**
 * 结果集转换
 */
fun <T, G> Result<T>.mapResult(body: (T) -> G): Result<G> {
    val pairs = arrayOf<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
    val ctor = Result::class.constructors.first()
    // 构造参数类型与取值属性名
    val params = ctor.parameters.map { parameter ->
        val property = pairs.firstOrNull { it.second.name == parameter.name }?.first
        parameter.type to (property?.name ?: parameter.name)
    }
    val targetClass = Result::class
    val args = ArrayList<Any?>()
    for ((type, name) in ProxyIterable(params)) {
        try {
            val value = if (name == null) {
                null
            } else {
                val getter = try {
                    javaClass.getMethod("get" + name.capitalize())
                } catch (e: Exception) {
                    javaClass.getMethod(name)
                }
                getter.invoke(this)
            }
            // 类型不一致时传 null
            val matched = value != null &&
                DataCopy.toKotlinTypeName(type.toString().replace("?", "")) ==
                DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
            args.add(if (matched) value else null)
        } catch (e: Exception) {
            if (name != null) {
                with(DataCopy) { name.logMissingField(this@mapResult::class, targetClass) }
            }
            continue
        }
    }
    val copy = if (args.isEmpty()) {
        Result::class.createInstance()
    } else {
        ctor.call(*args.toTypedArray())
    }
    @Suppress("UNCHECKED_CAST")
    DataCopy.copyProperties<Any, Any>(this, copy, pairs as Array<Pair<KProperty1<Any, *>, KProperty1<Any, *>>>, null)
    @Suppress("UNCHECKED_CAST")
    val result = copy as Result<G>
    // body runs only for non-null data; null data stays null through the unchecked cast to G.
    @Suppress("UNCHECKED_CAST")
    result.data = this.data?.let {
        body(it)
    } as G
    return result
}
/**
 * 分页数据转换
 */
fun <T, G> PageResultImpl<T>.mapPageResultImpl(body: (T) -> G): PageResult<G> {
    // The list is mapped before the rebuild, so body has already run if construction throws.
    val data = this.list?.map { data ->
        body(data)
    }
    val pairs = arrayOf<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
    val ctor = PageResultImpl::class.constructors.first()
    // 构造参数类型与取值属性名
    val params = ctor.parameters.map { parameter ->
        val property = pairs.firstOrNull { it.second.name == parameter.name }?.first
        parameter.type to (property?.name ?: parameter.name)
    }
    val targetClass = PageResultImpl::class
    val args = ArrayList<Any?>()
    for ((type, name) in ProxyIterable(params)) {
        try {
            val value = if (name == null) {
                null
            } else {
                val getter = try {
                    javaClass.getMethod("get" + name.capitalize())
                } catch (e: Exception) {
                    javaClass.getMethod(name)
                }
                getter.invoke(this)
            }
            // 类型不一致时传 null
            val matched = value != null &&
                DataCopy.toKotlinTypeName(type.toString().replace("?", "")) ==
                DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
            args.add(if (matched) value else null)
        } catch (e: Exception) {
            if (name != null) {
                with(DataCopy) { name.logMissingField(this@mapPageResultImpl::class, targetClass) }
            }
            continue
        }
    }
    val copy = if (args.isEmpty()) {
        PageResultImpl::class.createInstance()
    } else {
        ctor.call(*args.toTypedArray())
    }
    @Suppress("UNCHECKED_CAST")
    DataCopy.copyProperties<Any, Any>(this, copy, pairs as Array<Pair<KProperty1<Any, *>, KProperty1<Any, *>>>, null)
    @Suppress("UNCHECKED_CAST")
    val result = copy as PageResultImpl<G>
    // A null source list gives null data.
    result.data = data
    return result
}
