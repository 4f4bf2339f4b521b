/*
 * Holds the seven sections of a list screen: two top slots, the pull-to-refresh container with its
 * RecyclerView, the empty and hot overlays, and a bottom slot. A concrete binding finds each one
 * in the inflated tree and passes it in; all are final and set once.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrFrameLayout;

/**
 * Binding for view_recycler: top and order slots, the pull-to-refresh list, the empty and hot
 * layers over it, and a bottom slot.
 */
public abstract class ViewRecyclerBinding extends ViewDataBinding {
    public final FrameLayout emptyLayout;
    public final FrameLayout flBottom;
    public final FrameLayout flTop;
    public final FrameLayout order;
    public final FrameLayout pageHot;
    /**
     * Comes from com.chanven.lib.cptr; recyclerView is mapped as its own slot rather than reached
     * through this container.
     */
    public final PtrFrameLayout pullRefresh;
    public final RecyclerView recyclerView;

    public ViewRecyclerBinding(Object obj, View view, int i, FrameLayout emptyLayout, FrameLayout flBottom, FrameLayout flTop, FrameLayout order, FrameLayout pageHot, PtrFrameLayout pullRefresh, RecyclerView recyclerView) {
        super(obj, view, i);
        this.emptyLayout = emptyLayout;
        this.flBottom = flBottom;
        this.flTop = flTop;
        this.order = order;
        this.pageHot = pageHot;
        this.pullRefresh = pullRefresh;
        this.recyclerView = recyclerView;
    }
}
