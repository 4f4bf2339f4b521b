/*
 * Global list-layout settings: layoutFor uses layoutProvider when one is assigned and otherwise
 * falls back to defaultLayout.
 */
package com.dorriza.content

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.content.components.StaggeredGridItemDecoration
import com.dorriza.content.model.enumType.Display

object ContentConfig {

    var layoutProvider: ((context: Context, display: Display)->Pair<RecyclerView.LayoutManager?,RecyclerView.ItemDecoration?>)? = null
    var color: String = "#337df2";

    fun defaultLayout(context: Context, display: Display): Pair<RecyclerView.LayoutManager?,RecyclerView.ItemDecoration?>{
        return when(display){
            // Circle display gets a two-column vertical staggered grid with 2dp gaps, and every
            // other display gets nulls.
            Display.circle->Pair(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),StaggeredGridItemDecoration(
                2, intDpToPixels(2)
            )
            )
            else->Pair(null,null)
        }
    }

    fun layoutFor(context: Context, display: Display): Pair<RecyclerView.LayoutManager?,RecyclerView.ItemDecoration?>{
        // Falls back only when no provider is set, so a provider that returns Pair(null, null) is
        // used as it is.
        return layoutProvider?.invoke(context,display) ?: defaultLayout(context, display)
    }

}
