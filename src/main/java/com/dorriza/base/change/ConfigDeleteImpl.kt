/*
 * Hooks into the activity's LayoutInflater as its Factory2. Both onCreateView overloads pass each
 * tag to one lazily created ConfigViewInflater; the overload without a parent passes null.
 */
package com.dorriza.base.change

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.LayoutInflaterCompat

class ConfigDeleteImpl(private val activity: Activity) : ConfigDelegate(), LayoutInflater.Factory2 {

    private var mAppCompatViewInflater : ConfigViewInflater? = null

    override fun install() {

        // Only inflations after this call go through the factory, so install must run before the
        // activity inflates its layout.
        LayoutInflaterCompat.setFactory2(activity.layoutInflater, this)
    }

    fun createView(parent:View?,name:String?, context:Context, attrs: AttributeSet):View?{
        if (mAppCompatViewInflater == null) {
            mAppCompatViewInflater = ConfigViewInflater()
        }
        return mAppCompatViewInflater!!.createView(parent,name, context, attrs)
    }

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        return createView(parent,name, context, attrs)
    }

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return createView(null,name, context, attrs)
    }


}
