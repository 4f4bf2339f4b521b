/*
 * Builds paged list screens from PageItem objects, each of which decides which items it accepts,
 * which layout it uses and how clicks are wired. onCreate creates the itemClasses through their
 * no-argument constructors and lets subclasses adjust the list in onItemsCreated. It then removes
 * excluded classes and attaches every remaining item to this fragment. getItemViewType and
 * bindItem both use the first PageItem that accepts the item, and emptyItem supplies the fallback
 * layout. A "load" event triggers a reload or a refresh, but only while the parent fragment is
 * resumed.
 */
package com.dorriza.ui.fragment.page

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.dorriza.base.databinding.ViewItemEmptyBinding
import com.dorriza.base.ktx.emptyPage
import com.dorriza.base.ktx.observeEvent
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.ui.fragments.PageFragment
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class BasePageFragment<T : Any> : PageFragment<T>() {

    private val items: MutableList<PageItem<T>> = mutableListOf()
    private val pageFlow = MutableStateFlow(emptyPage<T>())

    /**
     * Every page and page size gets the same state flow, which starts at emptyPage.
     */
    override fun onRequestData(page: Int, pageSize: Int): Flow<PageResult<T>> {
        return pageFlow
    }

    open val itemClasses: List<KClass<out PageItem<T>>>
        get() = emptyList()

    /**
     * Order matters: an item that keeps the default accepts, which returns true, takes every item
     * away from the items after it.
     */
    override fun getItemViewType(position: Int, item: T): Int {
        return items.firstOrNull { it.accepts(item) }?.getLayoutRes(position)
            ?: emptyItem.getLayoutRes(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items.clear()
        // createInstance throws if a class has no constructor without required parameters, so each
        // class in itemClasses needs one.
        items.addAll(itemClasses.map { it.createInstance() })
        onItemsCreated(items)
        // drop the first created item of each excluded class
        items.removeAll(excludedItemClasses.mapNotNull { cls ->
            items.firstOrNull { it::class == cls }
        })
        items.forEach { it.attach(this) }

        observeEvent("load") {
            val load = it.getBoolean("reload")
            if (load && parentFragment?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                loadDataOnce()
            }
            if (it.getBoolean("loadData") && parentFragment?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                completeRefresh()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        items.clear()
    }

    override fun bindItem(binding: ViewDataBinding?, item: T, position: Int) {
        super.bindItem(binding, item, position)
        items.firstOrNull { it.accepts(item) }
            ?.bindClickListeners(binding, position, item)
        // Empty-state bindings also get emptyItem's click wiring, on top of that of any matching
        // PageItem.
        if (binding is ViewItemEmptyBinding) {
            emptyItem.bindClickListeners(binding, position, item)
        }
    }

    open fun onItemClick(view: View, viewId: Int, position: Int, item: T?) {
    }

    open fun onItemsCreated(items: MutableList<PageItem<T>>) {}


    val emptyItem: EmptyItem<T> = EmptyItem()

    open val excludedItemClasses: Array<KClass<out PageItem<T>>>
        get() = emptyArray()

}
