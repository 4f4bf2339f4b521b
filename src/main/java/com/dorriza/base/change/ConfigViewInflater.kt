/*
 * Builds views for layout inflation. TextView and ImageView tags become JBTextView and JBImageView
 * after reset(). Other tags go first to the createCustomView hook, then to a reflective fallback
 * that loads the class by name and caches its (Context, AttributeSet) constructor. Every view that
 * is created then gets its android:onClick attribute checked, and a handler is wired through
 * DeclaredOnClickListener. constructorArgs is scratch space that is filled and cleared on each
 * call, so calls on one instance must not overlap.
 */
package com.dorriza.base.change

import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import androidx.collection.SimpleArrayMap
import androidx.core.view.ViewCompat
import com.dorriza.base.ui.widget.JBImageView
import com.dorriza.base.ui.widget.JBTextView
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

@SuppressLint("RestrictedApi")
class ConfigViewInflater {

    private val onClickAttrs = intArrayOf(android.R.attr.onClick)

    private val constructorArgs = arrayOfNulls<Any>(2)

    private val constructorSignature = arrayOf(Context::class.java, AttributeSet::class.java)

    private val widgetPackages = arrayOf("android.widget.", "android.view.", "android.webkit.")

    private val constructorCache = SimpleArrayMap<String, Constructor<out View?>>()

    private fun applyOnClick(view: View, attr: AttributeSet) {
        var context = view.context
        // Returns unless the context is a ContextWrapper. On API 15 and above it also returns when
        // the view has no click listener yet, so only views that already have one get it replaced.
        if (context !is ContextWrapper||Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && !ViewCompat.hasOnClickListeners(view)) {
            return
        }
        val a = context.obtainStyledAttributes(attr, onClickAttrs)
        val handlerName = a.getString(0)
        if (handlerName != null) {
            view.setOnClickListener(DeclaredOnClickListener(view, handlerName))
        }
        a.recycle()
    }

    open fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? {
        // Only the else branch can yield null, which falls back to the lookup by name. A null tag
        // name then throws at name!!.
        var view: View? = when (name) {
            "TextView" -> {
                JBTextView(context, attrs).apply {
                    reset()
                }
            }
            "ImageView" -> {
                JBImageView(context, attrs).apply {
                    reset()
                }
            }
            else -> {
                createCustomView(context, name, attrs)
            }
        } ?: createViewByName(context, name!!, attrs)

        view?.let {
            applyOnClick(it, attrs)
        }
        return view
    }


    /**
     * Subclasses may return their own view for a tag; returning null defers to the reflective
     * lookup.
     */
    open fun createCustomView(context: Context?, name: String?, attrs: AttributeSet?): View? {
        return null
    }

    private fun createViewByName(
        context: Context,
        name: String?,
        attr: AttributeSet
    ): View? {
        var name = name ?: ""
        // A view tag names its real class in the class attribute.
        if (name == "view") {
            name = attr.getAttributeValue(null, "class")
        }
        var view: View? = null
        return try {
            constructorArgs[0] = context
            constructorArgs[1] = attr
            // A name without a dot is tried with each package prefix in order until one loads. For
            // example, Button resolves to android.widget.Button. A dotted name is used as it
            // stands. Any exception yields null.
            if (-1 == name.indexOf('.')) {
                for (i in widgetPackages.indices) {
                    view = tryCreateView(context, name, widgetPackages[i])
                    if (view != null) {
                        break
                    }
                }
                view
            } else {
                tryCreateView(context, name, null)
            }
        } catch (e: Exception) {
            null
        } finally {
            // Clearing the arguments keeps the cached call site from holding the context and
            // attributes.
            constructorArgs[0] = null
            constructorArgs[1] = null
        }
    }

    @Throws(ClassNotFoundException::class, InflateException::class)
    private fun tryCreateView(
        context: Context,
        name: String,
        prefix: String?
    ): View? {
        var constructor = constructorCache[name]
        return try {
            // The cache is keyed by the bare name, so a hit skips the prefix entirely. A failed
            // load is not cached and is retried on the next lookup.
            if (constructor == null) {
                val clazz = Class.forName(
                    if (prefix != null) prefix + name else name, false,
                    context.classLoader
                ).asSubclass(View::class.java)
                constructor = clazz.getConstructor(*constructorSignature)
                constructorCache.put(name, constructor)
                constructor.isAccessible = true
            }
            constructor?.newInstance(*constructorArgs)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * An implementation of OnClickListener that attempts to lazily load a
     * named click handling method from a parent or ancestor context.
     */
    private class DeclaredOnClickListener(private val mHostView: View, private val mMethodName: String) :
        View.OnClickListener {
        /**
         * Resolved on the first click and reused afterwards.
         */
        private var method: Method? = null
        private var context: Context? = null
        override fun onClick(v: View) {
            if (method == null) {
                resolveMethod(mHostView.context)
            }
            try {
                method!!.invoke(context, v)
            } catch (e: IllegalAccessException) {
                throw IllegalStateException(
                    "Could not execute non-public method for android:onClick",
                    e
                )
            } catch (e: InvocationTargetException) {
                throw IllegalStateException(
                    "Could not execute method for android:onClick",
                    e
                )
            }
        }

        private fun resolveMethod(context: Context?) {
            var context = context
            // Walks from the view's context through each ContextWrapper's base context. It skips
            // restricted contexts and takes the first public method with that name that accepts a
            // View.
            while (context != null) {
                try {
                    if (!context.isRestricted) {
                        val method = context.javaClass.getMethod(mMethodName, View::class.java)
                        if (method != null) {
                            this.method = method
                            this.context = context
                            return
                        }
                    }
                } catch (e: NoSuchMethodException) {
                    // Failed to find method, keep searching up the hierarchy.
                }
                context = if (context is ContextWrapper) {
                    context.baseContext
                } else {

                    null
                }
            }
            // If no context has the method, the exception names the method, the view class and,
            // when an id is set, the id's resource entry name.
            val id = mHostView.id
            val idText = if (id == View.NO_ID) "" else " with id '" +
                    mHostView.context.resources.getResourceEntryName(id) + "'"
            throw IllegalStateException(
                "Could not find method " + mMethodName
                        + "(View) in a parent or ancestor Context for android:onClick "
                        + "attribute defined on view " + mHostView.javaClass + idText
            )
        }
    }

}
