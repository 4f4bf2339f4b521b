/*
 * Converts each PO into a ContentCategory by reflection: builds constructor arguments from
 * matching getters, passes null for type-mismatched values, then copies properties over.
 */
package com.dorriza.content.api.repo

import com.dorriza.base.ktx.capitalize
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.modelPO.ContentCategoryPO
import kotlin.reflect.KProperty1
import kotlin.reflect.full.createInstance

/**
 * PO 实体批量转换为 ContentCategory.
 */
internal fun List<ContentCategoryPO>.toContentCategories(): List<ContentCategory> = map { source ->
    val manualFieldMapping = emptyArray<Pair<KProperty1<*, *>, KProperty1<*, *>>>()
    // Uses the first declared constructor; because the manual mapping is empty, its parameter
    // names select which PO properties are read.
    val constructor = ContentCategory::class.constructors.first()
    val mappedArgs = constructor.parameters.map { parameter ->
        val mapping = manualFieldMapping.find { it.second.name == parameter.name }
        val targetPropertyName = mapping?.first?.name ?: parameter.name
        parameter.type to targetPropertyName
    }
    val constructorArgs = ArrayList<Any?>()
    for ((paramType, propName) in mappedArgs) {
        try {
            val value: Any? = if (propName == null) {
                null
            } else {
                val getter = try {
                    // Tries a getter-style method first, for example name gives getName, then a
                    // method named exactly like the property.
                    source.javaClass.getMethod("get${propName.capitalize()}")
                } catch (e: Exception) {
                    source.javaClass.getMethod(propName)
                }
                getter.invoke(source)
            }
            // Types are compared through DataCopy.toKotlinTypeName after stripping '?', and a
            // mismatch passes null instead of the value.
            val sameType = value != null &&
                DataCopy.toKotlinTypeName(paramType.toString().replace("?", "")) ==
                DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
            constructorArgs.add(if (sameType) value else null)
        } catch (e: Exception) {
            // 读取失败：记录缺失字段并跳过该参数
            if (propName != null) {
                with(DataCopy) { propName.logMissingField(source::class, ContentCategory::class) }
            }
            continue
        }
    }
    val instance = if (constructorArgs.isEmpty()) {
        ContentCategory::class.createInstance()
    } else {
        constructor.call(*constructorArgs.toTypedArray())
    }
    // After construction, DataCopy.copyProperties runs from the PO onto the new instance.
    DataCopy.copyProperties(source, instance, emptyArray(), null)
    instance
}
