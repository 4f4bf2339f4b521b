/*
 * Holds the header LinearLayout of a tab app bar, along with a boxed tab index that a subclass
 * writes and binds.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class UiCellTabAppBarBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;

    /**
     * Tab index set through setTabIndex in the subclass. It is null until set.
     */
    public Integer mTabIndex;

    /**
     * Only headerLayout is kept, and the more icon, header cell and tabs arguments are not stored.
     */
    public UiCellTabAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout headerLayout, ImageView moreIcon, FrameLayout headerCell,
        TabLayout tabs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
    }
}
