/*
 * Material TabLayout subclass adding no behaviour, built from a context and attributes.
 */
package com.dorriza.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class JBTabLayout(context: Context, attrs: AttributeSet?) :  TabLayout(context, attrs)
