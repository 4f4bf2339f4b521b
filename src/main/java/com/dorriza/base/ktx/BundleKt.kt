/*
 * Turns arbitrary key/value pairs into Bundle entries. toBundle, putAll and putAllExtras all pass
 * each value through putAny, which picks the typed Bundle setter from the value's runtime class.
 * As a result, copying one bundle into another re-dispatches every value by type instead of
 * copying entries as they are: unrecognised values throw IllegalArgumentException, and empty
 * ArrayList values are dropped. The only state touched is the target Bundle, which putAny returns
 * for chaining.
 */
package com.dorriza.base.ktx

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import com.alibaba.android.arouter.facade.Postcard
import java.io.Serializable

/**
 * Pairs are applied in order, so a repeated key keeps the last value; e.g. toBundle("a" to 1, "a"
 * to "x") leaves "a" holding the String "x".
 */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle {
    return Bundle().apply {
        pairs.forEach {
            putAny(it.first, it.second)
        }
    }
}

@Suppress("DEPRECATION")
fun Bundle.putAll(bundle: Bundle) {
    // Bundle.get is deprecated, hence the suppression. Each value is read untyped and stored again
    // through putAny, so its type is worked out anew.
    bundle.keySet().map { key ->
        key to bundle[key]
    }.forEach {
        putAny(it.first, it.second)
    }
}

@Suppress("DEPRECATION")
fun Postcard.putAllExtras(bundle: Bundle) {
    // Same copy as putAll, but the target is the Postcard's extras bundle.
    bundle.keySet().map { key ->
        key to bundle[key]
    }.forEach {
        extras.putAny(it.first, it.second)
    }
}


fun Bundle.putAny(key: String?, any: Any?): Bundle {
    // Branch order matters: String is tested before CharSequence, Bundle before Parcelable, and
    // ArrayList before Serializable, since the later checks would also match those types.
    when (any) {
        // A null value is stored as a null String, so the key is present but holds no value.
        null -> putString(key, null)
        is String -> putString(key, any)
        is Boolean -> putBoolean(key, any)
        is Byte -> putByte(key, any)
        is Char -> putChar(key, any)
        is Double -> putDouble(key, any)
        is Float -> putFloat(key, any)
        is Int -> putInt(key, any)
        is Long -> putLong(key, any)
        is Short -> putShort(key, any)
        is Bundle -> putBundle(key, any)
        is CharSequence -> putCharSequence(key, any)
        is Parcelable -> putParcelable(key, any)
        is BooleanArray -> putBooleanArray(key, any)
        is ByteArray -> putByteArray(key, any)
        is CharArray -> putCharArray(key, any)
        is DoubleArray -> putDoubleArray(key, any)
        is FloatArray -> putFloatArray(key, any)
        is IntArray -> putIntArray(key, any)
        is LongArray -> putLongArray(key, any)
        is ShortArray -> putShortArray(key, any)
        is ArrayList<*> -> {
            // An empty list returns without writing anything, so the key stays absent. A null
            // first element makes the !! below throw a NullPointerException.
            if (any.isEmpty())
                return this;
            // the element type is taken from the first element
            val cls = any[0]!!::class.java;
            logError("any:${cls.canonicalName}")

            when {
                // Only the first element is checked; e.g. arrayListOf(1, 2) has element class
                // java.lang.Integer and goes to putIntegerArrayList, and a later element of
                // another type is not noticed here.
                cls.canonicalName == "java.lang.Integer" -> {
                    putIntegerArrayList(key, any as ArrayList<Int>);
                }
                Parcelable::class.java.isAssignableFrom(cls) -> {
                    putParcelableArrayList(key, any as ArrayList<out Parcelable>);
                }
                String::class.java.isAssignableFrom(cls) -> {
                    putStringArrayList(key, any as ArrayList<String>);
                }
                CharSequence::class.java.isAssignableFrom(cls) -> {
                    putCharSequenceArrayList(key, any as ArrayList<CharSequence>);
                }
                else -> {
                    throw IllegalArgumentException("Illegal value array type ${cls.canonicalName} for key \"$key\"")
                }
            }
        }
        is Array<*> -> {
            // componentType is the declared element class of the Java array, so Array<Int> gives
            // java.lang.Integer, while an Array<Any> holding Strings gives Object and ends in the
            // else branch that throws.
            val cls: Class<*> = any.javaClass.componentType
            when {
                Parcelable::class.java.isAssignableFrom(cls) -> {
                    putParcelableArray(key, any as Array<out Parcelable>);
                }
                String::class.java.isAssignableFrom(cls) -> {
                    putStringArray(key, any as Array<String>);
                }
                CharSequence::class.java.isAssignableFrom(cls) -> {
                    putCharSequenceArray(key, any as Array<CharSequence>);
                }
                cls.canonicalName == "java.lang.Integer" -> putIntArray(key, (any as Array<Int>).toIntArray())
                // Boxed element arrays are unboxed into primitive arrays; e.g. Array<Long> holding
                // 1L and 2L is stored as a LongArray and read back with getLongArray.
                cls.simpleName == Boolean::class.simpleName -> {
                    putBooleanArray(key, (any as Array<Boolean>).toBooleanArray())
                }
                cls.simpleName == Byte::class.simpleName -> {
                    putByteArray(key, (any as Array<Byte>).toByteArray())
                }
                cls.simpleName == Char::class.simpleName -> {
                    putCharArray(key, (any as Array<Char>).toCharArray())
                }
                cls.simpleName == Double::class.simpleName -> {
                    putDoubleArray(key, (any as Array<Double>).toDoubleArray())
                }
                cls.simpleName == Float::class.simpleName -> {
                    putFloatArray(key, (any as Array<Float>).toFloatArray())
                }
                cls.simpleName == Int::class.simpleName -> {
                    putIntArray(key, (any as Array<Int>).toIntArray())
                }
                cls.simpleName == Long::class.simpleName -> {
                    putLongArray(key, (any as Array<Long>).toLongArray())
                }
                cls.simpleName == Short::class.simpleName -> {
                    putShortArray(key, (any as Array<Short>).toShortArray())
                }
                // Any other array whose element class is Serializable is stored whole as one
                // Serializable value.
                Serializable::class.java.isAssignableFrom(cls) -> {
                    putSerializable(key, any as Serializable);
                }
                else -> {
                    throw IllegalArgumentException("Illegal value array type ${cls.canonicalName} for key \"$key\"")
                }
            }
        }
        is Serializable -> putSerializable(key, any)
        is IBinder -> putBinder(key, any)
        is android.util.Size -> putSize(key, any)
        is android.util.SizeF -> putSizeF(key, any)
        else -> {
            throw IllegalArgumentException("Illegal value type ${any::class.java.canonicalName} for key \"$key\"")
        }
    }
    return this
}
