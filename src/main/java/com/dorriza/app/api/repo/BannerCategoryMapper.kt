/*
 * Builds one Category per Banner by reflection: the first Category constructor gets values read
 * from the Banner's same-named getters, then DataCopy copies properties across and showType is set
 * to "banner". Fields that can't be read, or whose type doesn't match, become null arguments.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.Banner
import com.dorriza.app.model.Category
import com.dorriza.base.ktx.capitalize
import com.dorriza.base.network.data.copy.DataCopy
import kotlin.reflect.KProperty1
import kotlin.reflect.KType
import kotlin.reflect.full.createInstance

class BannerCategoryMapper : (List<Banner>) -> List<Category> {

    override fun invoke(it: List<Banner>): List<Category> {
        return it.map {
            // The mapping is empty, so each parameter is read under its own name.
            val mapping = emptyArray<Pair<KProperty1<Banner, *>, KProperty1<Category, *>>>()
            val constructor = Category::class.constructors.first()
            val parameters = constructor.parameters.map { param ->
                val source = mapping.firstOrNull { it.second.name == param.name }?.first
                param.type to (source.let { it?.name } ?: param.name)
            }
            val objects = mutableListOf<Any?>()
            for ((type, name) in parameters) {
                try {
                    val value = name?.let { name -> readBannerValue(it, name) }
                    // A value whose type name differs from the parameter type, such as a String
                    // read for an Int parameter, is passed as null.
                    objects.add(if (value != null && type.sameType(value)) value else null)
                } catch (e: Exception) {
                    // A field that cannot be read is reported and passed to the constructor as null
                    name?.let { name -> with(DataCopy) { name.logMissingField(it::class, Category::class) } }
                    objects.add(null)
                }
            }
            // With no collected arguments, the no-arg constructor is used; a failed read is passed
            // as null, so the argument list keeps one entry per parameter.
            val instance = if (objects.isEmpty()) Category::class.createInstance() else constructor.call(*objects.toTypedArray())
            DataCopy.copyProperties(it, instance, mapping, null)
            instance.showType = "banner"
            instance
        }
    }

    companion object {
        /**
         * The class holds no state, so this one instance can be shared.
         */
        val instance = BannerCategoryMapper()
    }
}

private fun readBannerValue(banner: Banner, name: String): Any? {
    val function = try {
        // Tries "get" plus the capitalized name, then a method named exactly like the parameter;
        // if both fail, the exception reaches the caller's catch.
        banner.javaClass.getMethod("get${name.capitalize()}")
    } catch (e: Exception) {
        banner.javaClass.getMethod(name)
    }
    return function(banner)
}

private fun KType.sameType(other: Any): Boolean {
    // The "?" is stripped from both names, so a nullable parameter type still matches the class of
    // a non-null value.
    return DataCopy.toKotlinTypeName(toString().replace("?", "")) ==
        DataCopy.toKotlinTypeName(other::class.qualifiedName.toString().replace("?", ""))
}
