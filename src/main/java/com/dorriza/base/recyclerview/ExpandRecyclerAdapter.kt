/*
 * Groups a flat list of children into headed sections and shows every group fully expanded.
 * setData and appendData pass children through addItem, which puts each one into the first group
 * isSameGroup matches or into a new group. regroup then sorts if the group count changed, rebuilds
 * the position tables with updatePositions and refreshes the list. Binding, view types and item
 * count all read those tables, so they are only valid after updatePositions has run.
 */
package com.dorriza.base.recyclerview

import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR
import com.dorriza.base.model.BaseModel
import com.dorriza.base.model.Group
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter

abstract class ExpandRecyclerAdapter<G, Child> : BaseRecycleAdapter<Child>() {

    /**
     * Maps adapter position to (group index, child index), with -1 as the child index for a header
     * row; its size is the item count.
     */
    val itemPositions: MutableMap<Int, Pair<Int, Int>> = mutableMapOf()

    val groups: MutableList<Group<G, Child>> = mutableListOf()


    private var items2: MutableList<Child> = mutableListOf()

    /**
     * Maps group index to the adapter position of that group's header; updatePositions fills it
     * and getPosition reads it.
     */
    private val groupStartPositions = SparseArray<Int>()

    /**
     * Always null: rows are looked up through groups and itemPositions, not through the base
     * adapter's item list.
     */
    override fun getItem(position: Int): Child? = null

    abstract fun toGroup(child: Child): G

    abstract fun isSameGroup(group: Group<G, Child>, element: G): Boolean

    abstract fun getGroupViewType(position: Int): Int

    abstract fun getChildViewType(position: Int, childPosition: Int): Int

    open fun bindChild(viewBinding: ViewDataBinding, position: Int, childPosition: Int, item: Child) {
        viewBinding.setVariable(BR.item, item)
        viewBinding.executePendingBindings()
    }

    open fun bindGroup(viewBinding: ViewDataBinding, position: Int, item: G) {
        viewBinding.setVariable(BR.item, item)
        viewBinding.executePendingBindings()
    }

    /**
     * sortGroups reads the result this way: 1 keeps group1 first, -1 swaps the pair and 0 ends the
     * sort. With this default, groups stay in the order they were added.
     */
    open fun compareGroups(group1: G, group2: G): Int {
        return 0
    }

    /**
     * Header rows (child index -1) go to bindGroup and all other rows to bindChild; both receive
     * the group index as their position argument.
     */
    override fun onBindViewHolder(holder: BaseRecycleAdapter.ViewHolder, position: Int) {
        val isChild = isChild(position)
        val groupPosition = getGroupPosition(position)
        if (isChild) {
            val childPosition = getChildPosition(position)
            val item = getChild(groupPosition, childPosition)
            bindChild(holder.binding, groupPosition, childPosition, item)
        } else {
            val item = getGroup(groupPosition)
            bindGroup(holder.binding, groupPosition, item)
        }
    }

    fun setData(items: List<Child>) {
        clearData()
        items2.addAll(items)
        regroup(items)
    }

    fun sortGroups() {
        val size = groups.size
        // Each group i is compared with every later group j, and the pair is swapped on -1; any
        // value other than -1, 0 and 1 leaves the pair alone.
        for (i in 0 until size - 1) {
            for (j in i + 1 until size) {
                val compareGroups = compareGroups(groups[i].group as G, groups[j].group as G)
                if (compareGroups == 0) {
                    // A 0 from any comparison stops the whole sort, not only this pair.
                    return
                } else if (compareGroups == 1) {
                    continue
                } else if (compareGroups == -1) {
                    // Swaps i and j: take j out, put a copy of i at j, drop the original i and put
                    // the old j there. For example, [A,B,C] with i=0 and j=2 becomes [C,B,A].
                    val temp = groups.removeAt(j)
                    groups.add(j, groups[i])
                    groups.removeAt(i)
                    groups.add(i, temp)
                }
            }

        }
    }

    /**
     * 进行分组
     */
    fun regroup(items: List<Child>) {
        // Group count before this batch, so the method can tell whether new groups appeared.
        val oldSize = groups.size
        groupStartPositions.clear()
        items.forEach {
            addItem(it)
        }
        // Sorting only happens when the batch created new groups, so children that join existing
        // groups never reorder them.
        if (oldSize != groups.size) {
            sortGroups()
        }
        updatePositions()
        notifyDataSetChanged()
    }

    fun addItem(child: Child) {
        val group2 = toGroup(child)

        val group = Group<G, Child>()
        group.group = group2
        // The seed child is kept unless it is a BaseModel with no id (Long.MIN_VALUE); then the
        // new group starts empty and only later matching children are added.
        if (child !is BaseModel || child.id != Long.MIN_VALUE) {
            group.childs.add(child)
        }

        // Group start positions are stored by updatePositions, once the batch is grouped.
        if (groups.isEmpty()) {
            groups.add(group)
            return
        }
        // Stays set when no existing group matches, so the child opens a new group at the end.
        var newGroup: Group<G, Child>? = group
        val iterator = groups.iterator()
        while (iterator.hasNext()) {
            val group1 = iterator.next()
            if (isSameGroup(group1, group2)) {
                // A matching group takes the child even when it is an id-less BaseModel, which the
                // seed check above would have left out.
                group1.childs.add(child)
                newGroup = null
                break
            }
        }
        newGroup?.let {
            groups.add(it)
        }
    }

    /**
     * 向列表追加数据
     */
    fun appendData(datas: List<Child>) {
        // Only the new batch goes to regroup, because earlier children are already placed in
        // groups.
        items2.addAll(datas)
        regroup(datas)
    }

    fun clearData() {
        this.groups.clear()
        items2.clear()
        groupStartPositions.clear()
        itemPositions.clear()
    }

    override fun getItemCount(): Int {
        // Counts headers and children together; it is 0 until updatePositions has run.
        return itemPositions.size
    }

    override fun getItemViewType(position: Int): Int {
        // A position with no entry falls back to the group view type and passes the adapter
        // position itself.
        val pair = itemPositions[position] ?: return getGroupViewType(position)
        return if (isChild(position)) {
            getChildViewType(pair.first, pair.second)
        } else {
            getGroupViewType(pair.first)
        }
    }

    /**
     * With the default -1 this returns the header's adapter position, otherwise the adapter
     * position of that child. For example, if a header is at 3, its child 0 is at 4. The group
     * must already be laid out by updatePositions.
     */
    fun getPosition(groupPosition: Int, position: Int = -1): Int {
        return if (position == -1) {
            groupStartPositions[groupPosition]
        } else {
            groupStartPositions[groupPosition] + position + 1
        }
    }

    fun isChild(position: Int): Boolean {
        // Positions with no entry count as headers.
        val childPosition = itemPositions[position]?.second ?: return false
        return childPosition != -1
    }

    fun getGroup(position: Int) = groups[position].group as G

    /**
     * Throws for a position that updatePositions did not map.
     */
    fun getGroupPosition(position: Int) = itemPositions[position]?.first!!

    fun getChildPosition(position: Int) = itemPositions[position]?.second!!

    fun getChild(groupPosition: Int, childPosition: Int): Child {
        return groups[groupPosition].childs[childPosition]
    }

    /**
     * 更新item索引列表
     */
    fun updatePositions() {
        itemPositions.clear()
        var position = 0
        // Lays out each group as its header followed by all its children. For example, groups with
        // 2 and 1 children give 0→(0,-1), 1→(0,0), 2→(0,1), 3→(1,-1), 4→(1,0), with header starts
        // at 0 and 3.
        groups.forEachIndexed { i, group ->
            itemPositions[position] = i to -1
            groupStartPositions.put(i, position)
            position++
            group.childs.forEachIndexed { j, _ ->
                itemPositions[position] = i to j
                position++
            }
        }
    }
}
