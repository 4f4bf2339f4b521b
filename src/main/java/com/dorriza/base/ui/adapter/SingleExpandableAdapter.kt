/*
 * Takes each group's children straight from its childs list. The child count is that list's size,
 * and a child lookup indexes it by childPosition, which must be in range.
 */
package com.dorriza.base.ui.adapter

import com.dorriza.base.model.Group
import com.dorriza.base.ui.adapter.simple.SimpleExpandableAdapter

abstract class SingleExpandableAdapter<G,Child> : SimpleExpandableAdapter<G,Child>() {
    override fun getChildCount(group: Group<G, Child>, groupPosition: Int): Int {
        return group.childs.size
    }

    override fun getChild(group: Group<G, Child>, groupPosition: Int, childPosition: Int): Child {
        return group.childs[childPosition]
    }
    private val items:MutableList<G> = ArrayList()

}
