/*
 * Holds the main screen's eight views as public final fields, stored once by the constructor from
 * views located in the inflated layout. There is no model variable and no binding expression, so
 * these fields only give code a handle for setting up the pager, tabs and drawer. drawerLayout is
 * the layout's root, and the card, frames and tab bar sit beneath it.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dorriza.ui.widget.TouchViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the bottom-navigation main screen: a drawer layout whose first child is the card
 * holding the pager and the tab bar, and the drawer container.
 */
public abstract class UiActivityBaseMainBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final FrameLayout bottomCover;
    @NonNull
    public final TabLayout bottomNav;
    @NonNull
    public final CardView contentCard;
    @NonNull
    public final FrameLayout draw;
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final FrameLayout other;
    @NonNull
    public final TouchViewPager viewPager;

    /**
     * The three FrameLayout arguments (bottomCover, draw, other) share a type, so a swap would
     * still compile; the order must match the casts in UiActivityBaseMainBindingImpl.
     */
    public UiActivityBaseMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View background, FrameLayout bottomCover, TabLayout bottomNav, CardView contentCard,
        FrameLayout draw, DrawerLayout drawerLayout, FrameLayout other, TouchViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.bottomCover = bottomCover;
        this.bottomNav = bottomNav;
        this.contentCard = contentCard;
        this.draw = draw;
        this.drawerLayout = drawerLayout;
        this.other = other;
        this.viewPager = viewPager;
    }
}
