/*
 * Shows grouped children as sections that start collapsed and keeps only the rows that are
 * visible. groupDatas maps each visible header position to its expand state and shown child count,
 * and childDatas maps each visible child position to that child; together their keys must cover 0
 * until getItemCount() with no overlap. setData groups the children and lays out headers only. A
 * header click then calls expandGroup or collapseGroup, which move every later key by the group's
 * child count through insertChildren or collapseItems. visiblePair recovers the group and child
 * index of a row, because visible positions move as groups open and close.
 */
package com.dorriza.base.recyclerview

import android.util.SparseArray
import androidx.databinding.ViewDataBinding
import com.dorriza.base.BR
import com.dorriza.base.ktx.click
import com.dorriza.base.model.ExpandGroup
import com.dorriza.base.model.Group
import com.dorriza.base.ui.adapter.simple.BaseRecycleAdapter

abstract class ExpandSupRecyclerAdapter<G, Child> : BaseRecycleAdapter<Child>() {

    /**
     * Maps adapter position to (group index, child index) for the fully expanded layout, not the
     * visible rows; updatePositions builds it and only getGroupPosition reads it.
     */
    private val itemPositions = SparseArray<Pair<Int, Int>>()

    val groups: MutableList<Group<G, Child>> = mutableListOf()

    private var items3: MutableList<Child> = mutableListOf()

    /**
     * Maps each visible header position to its ExpandGroup; because the keys keep group order,
     * indexOfKey(position) is the group index.
     */
    val groupDatas = SparseArray<ExpandGroup<G>>()

    /**
     * Maps each visible child position to its child; header positions have no entry, which is how
     * the two kinds of row are told apart.
     */
    val childDatas = SparseArray<Child>()

    /**
     * Called after a header click with the header's position and its new expanded state.
     */
    var expandListener: ((Pair<Int, Boolean>) -> Unit)? = null

    /**
     * When false, headers are bound without a click handler, so they do not toggle on click.
     */
    var clickExpandable = true

    /**
     * Read-only view of the same list that setData fills.
     */
    val items2: List<Child> = items3

    abstract fun toGroup(child: Child): G

    abstract fun isSameGroup(group: Group<G, Child>, element: G): Boolean

    abstract fun getGroupViewType(position: Int): Int


    /**
     * Returns the view type of a child row from its group index and child index.
     */
    abstract fun getPosition(groupPosition: Int, position: Int): Int


    open fun bindChild(viewBinding: ViewDataBinding, position: Int, childPosition: Int, item: Child) {
        viewBinding.setVariable(BR.item, item)
        viewBinding.executePendingBindings()
    }

    open fun bindGroup(viewBinding: ViewDataBinding, position: Int, item: G) {
        viewBinding.setVariable(BR.item, item)
        viewBinding.executePendingBindings()
    }

    open fun compareGroups(group1: G, group2: G): Int {
        return 0
    }

    override fun onBindViewHolder(holder: BaseRecycleAdapter.ViewHolder, position: Int) {
        // A null child means this row is a header.
        val item = getChild(position)
        val pair = visiblePair(position)
        val groupPosition = pair.first
        val childPosition = pair.second
        if (item == null) {
            val group = getGroup(position)
            groupDatas.size()
            bindGroup(holder.binding, groupPosition, group.group as G)
            if (clickExpandable) {
                // At click time the handler toggles the group under the header's current position
                // and then reports its new state.
                holder.binding.root.click {
                    // the header's position now: rows inserted above it move it without a rebind
                    val position = holder.bindingAdapterPosition
                    if (groupDatas[position].isExpand) {
                        collapseGroup(position)
                    } else {
                        expandGroup(position)
                    }
                    expandListener?.invoke(position to groupDatas[position].isExpand)
                }
            }
        } else {
            bindChild(holder.binding, groupPosition, childPosition, item)
        }
    }

    fun setData(items: List<Child>) {
        clearData()
        items3.addAll(items)
        items.forEach {
            addItem(it)
        }

        // Sorting runs before the headers are laid out, so header i below belongs to groups[i] in
        // sorted order.
        sortGroups()
        // Every group starts collapsed with 0 shown children, one header at each position from 0
        // until groups.size.
        groups.forEachIndexed { index, group ->
            groupDatas.put(index, ExpandGroup(group.group, 0, false))
        }

        updatePositions()

        notifyDataSetChanged()
    }

    fun sortGroups() {
        val size = groups.size
        for (i in 0 until size - 1) {
            for (j in i + 1 until size) {
                // Same pairwise swap sort as in ExpandRecyclerAdapter: -1 swaps i and j, 1 keeps
                // them, and a 0 from any pair ends the sort.
                val compareGroups = compareGroups(groups[i].group as G, groups[j].group as G)
                if (compareGroups == 0) {
                    return
                } else if (compareGroups == 1) {
                    continue
                } else if (compareGroups == -1) {
                    val temp = groups.removeAt(j)
                    groups.add(j, groups[i])
                    groups.removeAt(i)
                    groups.add(i, temp)
                }
            }

        }
    }

    fun addItem(child: Child) {
        val group2 = toGroup(child)

        val group = Group<G, Child>()
        group.group = group2
        // The seed child is always kept here, with no id check.
        group.childs.add(child)

        if (groups.isEmpty()) {
            groups.add(group)
        } else {
            var newGroup: Group<G, Child>? = group
            val iterator = groups.iterator()
            while (iterator.hasNext()) {
                val group1 = iterator.next()
                if (isSameGroup(group1, group2)) {
                    group1.childs.add(child)
                    newGroup = null
                    break
                }
            }
            newGroup?.let {
                groups.add(it)
            }
        }

        // After each add, every header entry at positions 0 until groups.size is reset to
        // collapsed with a count of 0.
        groups.forEachIndexed { index, group ->
            groupDatas.put(index, ExpandGroup(group.group, 0, false))
        }
    }

    /**
     * Removes count child rows after the header at position and moves every later row down by
     * count. For example, with headers at 0 and 4 and group 0's children at 1..3, collapseItems(0,
     * 3) drops keys 1..3 and moves header 4 to 1.
     */
    fun collapseItems(position: Int, count: Int) {
        // Moved headers are gathered here and put back afterwards, so moving one down cannot
        // overwrite a header that has not moved yet.
        val groups = SparseArray<ExpandGroup<G>>()
        //调整组内数据
        var i = getItemCount() - 1
        // Walks from the last row down to position + count + 1, the first row after the collapsed
        // children.
        while (i >= position + count + 1) {
            val indexOfKey = groupDatas.indexOfKey(i)
            if (indexOfKey >= 0) {
                val group = groupDatas.valueAt(indexOfKey)
                groupDatas.removeAt(indexOfKey)
                groups.put(i - count, group)
            }
            if (i == position + count + 1) {
                break
            }
            i -= 1
        }

        for (j in 0 until groups.size()) {
            groups.keyAt(j).let {
                groupDatas.put(it, groups[it])
            }
        }

        // Later children move the same way through a separate array.
        val newData = SparseArray<Child>()
        var j = getItemCount() - 1
        while (j >= position + count + 1) {
            val indexOfKey = childDatas.indexOfKey(j)
            if (indexOfKey >= 0) {
                val group = childDatas.valueAt(indexOfKey)
                childDatas.removeAt(indexOfKey)
                newData.put(j - count, group)
            }
            if (j == position + count + 1) {
                break
            }
            j -= 1
        }

        // Drops the group's own children; the moved children are put back only after this, so they
        // are not removed with them.
        for (k in 1..count) {
            childDatas.remove(position + k)
        }

        for (j in 0 until newData.size()) {
            newData.keyAt(j).let {
                childDatas.put(it, newData.get(it))
            }
        }
    }

    /**
     * 插入列表
     */
    fun insertChildren(position: Int, childDatas: List<Child>): Int {
        //调整组内数据
        var i = getItemCount() - 1
        // Moves each header after position up by the list size, starting from the highest key so
        // that a moved header never lands on one still waiting to move. For example, with headers
        // at 0, 1 and 2, expanding 1 with two children moves header 2 to 4, and the children take
        // 2 and 3.
        while (i >= position + 1) {
            val indexOfKey = groupDatas.indexOfKey(i)
            if (indexOfKey >= 0) {
                val group = groupDatas.valueAt(indexOfKey)
                groupDatas.removeAt(indexOfKey)
                groupDatas.put(i + childDatas.size, group)
            }
            if (i == position + 1) {
                break
            }
            i -= 1
        }

        var j = getItemCount() - 1
        while (j >= position + 1) {
            val indexOfKey = this.childDatas.indexOfKey(j)
            if (indexOfKey >= 0) {
                val group = this.childDatas.valueAt(indexOfKey)
                this.childDatas.removeAt(indexOfKey)
                this.childDatas.append(j + childDatas.size, group)
            }
            if (j == position + 1) {
                break
            }
            j -= 1
        }

        // The parameter shadows the childDatas field; the new children fill position + 1 onward in
        // list order.
        for (index in 0 until childDatas.size) {
            this.childDatas.put(position + index + 1, childDatas[index])
        }

        // expandGroup stores this count as childCount, which tells collapseGroup how many rows to
        // remove.
        return childDatas.size
    }

    override fun getItemCount(): Int {
        // Counts visible rows only: headers plus the children of expanded groups.
        return groupDatas.size() + childDatas.size()
    }

    override fun getItemViewType(position: Int): Int {
        val pair = visiblePair(position)
        val item = childDatas[position]
        return if (item != null) {
            // Child rows use getPosition(group index, child index) as their view type.
            getPosition(pair.first, pair.second)
        } else {
            getGroupViewType(pair.first)
        }
    }

    fun collapseGroup(position: Int) {
        groupDatas[position].isExpand = false
        val childCount = groupDatas[position].childCount
        collapseItems(position, childCount)
        // Collapsing refreshes the whole list, while expanding notifies only the inserted range;
        // childCount keeps its old value until the next expandGroup overwrites it.
        notifyDataSetChanged()
    }

    fun expandGroup(position: Int) {
        groupDatas[position].isExpand = true
        val children: MutableList<Child> = mutableListOf()
        // the group's index: the headers before it (itemPositions follows the fully expanded layout)
        children.addAll(groups[groupDatas.indexOfKey(position)].childs)
        // The inserted rows sit directly after the header, from position + 1 onward.
        val count = insertChildren(position, children)
        groupDatas[position].childCount = count
        notifyItemRangeInserted(position + 1, count)
    }

    fun clearData() {
        this.groups.clear()
        items3.clear()
        itemPositions.clear()
        groupDatas.clear()
        childDatas.clear()
    }

    /**
     * Indexes the fully expanded layout, so it stops matching visible positions once any group
     * before the row is collapsed.
     */
    fun getGroupPosition(position: Int) = itemPositions[position].first

    fun getGroup(position: Int): ExpandGroup<G> {
        // Only header positions have an entry.
        return groupDatas[position]
    }

    fun getChild(position: Int): Child? {
        return childDatas[position]
    }

    /**
     * Walks back from position to the nearest header key, stopping at 0. The header's rank among
     * the groupDatas keys is the group index, and the distance past the header is the child index,
     * -1 for the header itself. For example, with headers at 0 and 3 and children at 1 and 2,
     * position 2 gives (0, 1) and position 3 gives (1, -1).
     */
    private fun visiblePair(position: Int): Pair<Int, Int> {
        var header = position
        while (header > 0 && groupDatas.indexOfKey(header) < 0) {
            header--
        }
        return groupDatas.indexOfKey(header) to position - header - 1
    }

    /**
     * 更新item索引列表
     */
    fun updatePositions() {
        itemPositions.clear()
        var position = 0
        // Lays out each header followed by all of its children, whatever the group's expand state.
        groups.forEachIndexed { i, group ->
            itemPositions.put(position, i to -1)
            position++
            group.childs.forEachIndexed { j, _ ->
                itemPositions.put(position, i to j)
                position++
            }
        }
    }
}
