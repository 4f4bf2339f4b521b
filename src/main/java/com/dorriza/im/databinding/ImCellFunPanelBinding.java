/*
 * Keeps the function panel's page pager and its page indicator as final fields. The subclass finds
 * both views and casts them; this constructor only stores them and does no other work.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dorriza.im.ui.widget.PagerIndicator;

/**
 * Base binding for im_cell_fun_panel. Function panel: pages of function items.
 */
public abstract class ImCellFunPanelBinding extends ViewDataBinding {

    public final PagerIndicator indicator;

    public final ViewPager pager;

    public ImCellFunPanelBinding(Object _bindingComponent, View _root, int _localFieldCount, PagerIndicator indicator, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }
}
