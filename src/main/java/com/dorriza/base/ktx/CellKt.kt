/*
 * Creates cells, which are fragments of type BaseCell, and connects data binding and lifecycle
 * owners to them. addCell instantiates a cell, attaches its arguments and adds it to a
 * FragmentManager without a container. inflateBinding ties a binding to the cell's lifecycle, and
 * bindLifecycle walks a view tree, giving every CellLayout it finds the same LifecycleOwner.
 */
package com.dorriza.base.ktx

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.delegate.CellDataBindingDelegate
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.cell.CellLayout
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

/**
 * delegate创建
 */
fun <T : ViewDataBinding> BaseCell.dataBindingDelegate(
    @LayoutRes
    layout: Int
) =
    CellDataBindingDelegate<T>(
        this,
        layout
    )


/**
 * 添加cell
 */
fun <T : BaseCell> Fragment.addChildCell(kClass: KClass<T>, arguments: (Bundle.() -> Unit)? = null): T {

    // Using childFragmentManager nests the cell under this fragment.
    return addCell(kClass, childFragmentManager, arguments)
}

/**
 * 添加cell
 */
fun <T : BaseCell> addCell(kClass: KClass<T>, manager: FragmentManager, arguments: (Bundle.() -> Unit)? = null): T {
    // createInstance needs a constructor that can be called with no arguments and throws
    // otherwise.
    val cell: T = kClass.createInstance()
    cell.setCellArguments(arguments)
    manager
        .beginTransaction()
        .apply {
            // The cell is added with no container view and tagged with its toString(). commit() is
            // asynchronous, so the returned cell may not yet be attached when this function
            // returns.
            add(
                cell,
                cell.toString()
            )
            commit()
        }
    return cell

}
/**
 * 设置binding
 */
fun <T : ViewDataBinding> BaseCell.inflateBinding(container: ViewGroup?, @LayoutRes layout: Int) =
    DataBindingUtil.inflate<T>(layoutInflater, layout, container, false)!!.also {
        // Makes LiveData used in the layout follow the cell's lifecycle.
        it.setLifecycleOwner(this);
    }

fun View.bindLifecycle(owner: LifecycleOwner) {
    mutableListOf<ViewGroup>().also {
        // A plain View leaves the list empty, so nothing is set.
        if (this is ViewGroup) {
            it.add(this)
        }
    }.setLifecycleOwners(owner);
}

/**
 * Walks the tree one level at a time. Each pass sets lifeOwner on the CellLayouts in the list and
 * gathers their ViewGroup children for the next tail-recursive pass; the walk ends when a level is
 * empty.
 */
private tailrec fun List<ViewGroup>.setLifecycleOwners(lifecycleOwner: LifecycleOwner) {
    val list = this
    if (list.isEmpty()) {
        return
    }
    val childrens: MutableList<ViewGroup> = mutableListOf()
    list.map {
        if (it is CellLayout) {
            it.lifeOwner = lifecycleOwner
        }
        //TODO 注意 当child发生变化时 这个方法就要重新调用
        mutableListOf<ViewGroup>().also { list ->
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is ViewGroup) {
                    list.add(child)
                }
            }
        }
    }.map { childrens.addAll(it) }
    childrens.setLifecycleOwners(lifecycleOwner)
}
