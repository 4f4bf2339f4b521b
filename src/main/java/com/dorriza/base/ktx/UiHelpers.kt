package com.dorriza.base.ktx

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.dorriza.base.ui.fragments.BaseFragment

/**
 * Inflates [layoutId] into [container] (the fragment's content container) as a binding tied to the
 * fragment; the same as inflateFragmentBinding, under the name the page and delegate code call.
 */
fun <T : ViewDataBinding> BaseFragment.inflateBinding(container: ViewGroup?, @LayoutRes layoutId: Int): T =
    inflateFragmentBinding(container, layoutId)
