/*
 * Fragment pager adapter that resumes only the current page and keeps a typed list of page items.
 * getItems exposes that mutable list itself, and getItem2 returns null past its end. The secondary
 * constructor uses the fragment's child fragment manager.
 */
package com.dorriza.base.ui.adapter.simple

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class SimpleFragmentPageAdapter<T>(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val items: MutableList<T> = ArrayList()

    fun getItem2(position: Int): T? {
        if (position >= items.size) return null
        return items[position]
    }

    fun getItems(): MutableList<T> {
        return items
    }

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

}
