/*
 * Binding for the base page layout, exposing a RelativeLayout root, a NavBar and four FrameLayouts
 * named top, flContainer, bottom and other. Each is a final field assigned once from the
 * constructor arguments.
 */
package com.dorriza.base.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.dorriza.base.ui.components.NavBar;

public abstract class LayoutBaseBinding extends ViewDataBinding {
    public final FrameLayout bottom;
    public final FrameLayout flContainer;
    public final NavBar navBar;
    public final FrameLayout other;
    public final RelativeLayout rootLayout;
    public final FrameLayout top;

    /**
     * The parameter order is bottom, flContainer, navBar, other, rootLayout, top, which differs
     * from the slot order used by the Impl.
     */
    public LayoutBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, NavBar navBar, FrameLayout frameLayout3, RelativeLayout relativeLayout, FrameLayout frameLayout4) {
        super(obj, view, i);
        this.bottom = frameLayout;
        this.flContainer = frameLayout2;
        this.navBar = navBar;
        this.other = frameLayout3;
        this.rootLayout = relativeLayout;
        this.top = frameLayout4;
    }
}
