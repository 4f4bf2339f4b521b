/*
 * Copies values between objects by reflection. copyTo builds the target and calls copyProperties,
 * which pairs each target setter with a source get or is method. A value passes when its type fits
 * and goes through onException when it does not. copyFields then copies public fields of the same
 * name. A missing or failing property never throws; it is only logged through logMissingField.
 */
package com.dorriza.base.network.data.copy

import android.util.Log
import com.dorriza.base.ktx.capitalize
import com.dorriza.base.ktx.decapitalize
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.full.createInstance

object DataCopy {

    @JvmStatic
    val instance: DataCopy get() = this

    /**
     * A new T (no-argument or all-default constructor) filled from source's getters; names pairs a
     * source property with the target property it fills, onException converts values whose type
     * differs.
     */
    fun <S : Any, T : Any> copyTo(
        source: S,
        target: KClass<T>,
        vararg names: Pair<KProperty1<S, *>, KProperty1<T, *>>,
        onException: ((original: Any) -> Any?)? = null
    ): T {
        // createInstance needs a constructor with no parameters or only optional ones, otherwise
        // this throws before anything is copied.
        val instance = target.createInstance()
        copyProperties(source, instance, names, onException)
        return instance
    }

    fun <S:Any,T:Any> copyFields(source:S, target:T){
        // Each public target field, inherited ones included, takes the source's public field of
        // the same name, and a missing or unassignable one is only logged.
        target.javaClass.fields.forEach {
            try {
                it[target] = source.javaClass.getField(it.name)[source]
            }catch (e:Exception){
                it.name.logMissingField(source::class, target::class)
            }
        }
    }

    fun <S : Any, T : Any> copyProperties(
        source: S,
        target: T,
        names: Array<out Pair<KProperty1<S, *>, KProperty1<T, *>>>,
        onException: ((original: Any) -> Any?)?
    ) {
        (target.javaClass.methods.filter { it.name.startsWith("set") && it.parameterTypes.size == 1 })
            .forEach {
                // For setUserName the target property is userName, and tType is the setter's
                // single parameter type.
                var tName = it.name.removePrefix("set").decapitalize()
                val tType = it.parameterTypes[0]
                // Each pair maps a source property onto the target property it fills
                names.find { it.second.name.toPropertyName() == tName }?.apply {
                    tName = first.name
                }
                val propertyName = tName.toPropertyName()
                // For source property isOk, propertyName is ok, so getOk is tried before isOk.
                val getter = try {
                    source.javaClass.getMethod("get" + propertyName.capitalize())
                } catch (e: Exception) {
                    try {
                        source.javaClass.getMethod("is" + propertyName.capitalize())
                    } catch (e: Exception) {
                        tName.logMissingField(source::class, target::class)
                        return@forEach
                    }
                }
                // A null, or a mismatch with no onException, reaches the setter as null, and a
                // setter that rejects it is logged.
                try {
                    getter.invoke(source).let { original->
                        if (original == null) null else {
                            // A value the setter takes as it is (e.g. an ArrayList for a List) is passed on; boxed
                            // primitives match through their Kotlin names.
                            if(tType.isInstance(original) || toKotlinTypeName(tType.name.replace("?",""))== toKotlinTypeName(original::class.qualifiedName.toString().replace("?",""))) original
                            else
                                onException?.invoke(original)
                        }
                    }.let { result->
                        it.invoke(target,result)
                    }
                } catch (e: Exception) {
                    tName.logMissingField(source::class, target::class)
                }
            }
        // Fields run after setters, so a value reachable both ways ends up as the field's.
        DataCopy.copyFields(source,target)
    }

    fun <S : Any, T : Any> String.logMissingField(source: KClass<S>, target: KClass<T>) {
        val hintBuilder = StringBuilder()
        hintBuilder.append("\n")
            .append(target.simpleName)
            .append(".")
            .append(this)
            .append(" is non-existent")
            .append(", con't find ")
            .append("\"${this}\"")
            .append(" for ")
            .append(source.simpleName)
            .let {
                // The hint lists the parameter names of the first constructor that reflection
                // reports.
                val params = source.constructors.first().parameters.map { it.name }
                if (params.isEmpty()) it else it.append("($params)")
            }.append(" ,Please set ")
            .append("\"")
            .append("${source.simpleName}::Field to ${target.simpleName}::$this")
            .append("\" in the parameter list")
        Log.i("copyData Info", hintBuilder.toString())
    }

    /**
     * isActive becomes active, and other names come back unchanged.
     */
    private fun String.toPropertyName(): String {
        val exist = startsWith("is")
        return if (!exist) this else substring(2).decapitalize()
    }

    /**
     * Maps Java primitive, boxed and String names to Kotlin names, so int, java.lang.Integer and
     * kotlin.Int compare equal.
     */
    fun toKotlinTypeName(name: String): String {
        return when (name) {
            "int" -> "kotlin.Int"
            "char" -> "kotlin.Char"
            "long" -> "kotlin.Long"
            "boolean" -> "kotlin.Boolean"
            "float" -> "kotlin.Float"
            "short" -> "kotlin.Short"
            "double" -> "kotlin.Double"
            "java.lang.Boolean" -> "kotlin.Boolean"
            "java.lang.Integer" -> "kotlin.Int"
            "java.lang.Character" -> "kotlin.Char"
            "java.lang.Long" -> "kotlin.Long"
            "java.lang.Double" -> "kotlin.Double"
            "java.lang.Float" -> "kotlin.Float"
            "java.lang.Short" -> "kotlin.Short"
            "java.lang.String" -> "kotlin.String"
            else -> name
        }
    }
}
