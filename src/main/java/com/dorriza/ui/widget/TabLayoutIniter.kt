/*
 * Contract for setting up a TabLayout. It provides the items as LiveData, creates data bindings
 * for a parent, binds each item to a tab and receives page-scroll updates with a fractional
 * position.
 */
package com.dorriza.ui.widget

import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.google.android.material.tabs.TabLayout

interface TabLayoutIniter<T> {

    fun onPageScrolled2(position: Float, tab: TabLayout.Tab?)
    fun initTabLayout(tabLayout: TabLayout)
    fun getItems(): LiveData<List<T>>
    fun createBinding(parent: ViewGroup): ViewDataBinding
    fun bindTab(item: T, tab: TabLayout.Tab)
}
