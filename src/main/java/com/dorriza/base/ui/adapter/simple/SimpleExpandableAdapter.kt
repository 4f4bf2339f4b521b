package com.dorriza.base.ui.adapter.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR
import com.dorriza.base.model.Group

/**
 * ExpandableListView adapter over [groups]: every group and child row is a DataBinding layout
 * whose `item` variable gets the group or child.
 */
abstract class SimpleExpandableAdapter<G, Child> : BaseExpandableListAdapter() {
    val groups: MutableList<Group<G, Child>> = ArrayList()

    abstract fun getGroupLayout(groupPosition: Int): Int

    abstract fun getChildLayout(groupPosition: Int, childPosition: Int): Int

    abstract fun getChildCount(group: Group<G, Child>, groupPosition: Int): Int

    abstract fun getChild(group: Group<G, Child>, groupPosition: Int, childPosition: Int): Child

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int = getChildCount(groups[groupPosition], groupPosition)

    override fun getGroup(groupPosition: Int): G? = groups[groupPosition].group

    override fun getChild(groupPosition: Int, childPosition: Int): Child =
        getChild(groups[groupPosition], groupPosition, childPosition)

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        return bindRow(getGroupLayout(groupPosition), convertView, parent, getGroup(groupPosition))
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        return bindRow(getChildLayout(groupPosition, childPosition), convertView, parent, getChild(groupPosition, childPosition))
    }

    private fun bindRow(layoutRes: Int, convertView: View?, parent: ViewGroup, item: Any?): View {
        // A recycled row is reused only when it was inflated from the same layout.
        val binding: ViewDataBinding = convertView?.takeIf { it.getTag(layoutRes) != null }
            ?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
            ?: DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutRes, parent, false)
                .also { it.root.setTag(layoutRes, true) }
        binding.setVariable(BR.item, item)
        binding.executePendingBindings()
        return binding.root
    }
}
