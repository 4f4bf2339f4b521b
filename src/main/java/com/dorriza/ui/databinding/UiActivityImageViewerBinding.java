/*
 * Holds the image viewer's pager, its page indicator and an ImageViewerViewModel, which a subclass
 * binds through setViewModel. The constructor stores the two views once. The view model starts
 * null, and getViewModel returns whatever was last stored.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorriza.ui.activity.ImageViewerViewModel;

/**
 * Binding for the image viewer screen: the image pager and the page indicator text, which follows
 * the view model's pageIndicator.
 */
public abstract class UiActivityImageViewerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager imageViewPager;
    @NonNull
    public final TextView pageIndicator;
    /**
     * Public and writable, but assigning it directly skips setViewModel's rebind, so the indicator
     * keeps its old text until something else marks the binding dirty.
     */
    @Nullable
    public ImageViewerViewModel mViewModel;

    public UiActivityImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager imageViewPager, TextView pageIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPager = imageViewPager;
        this.pageIndicator = pageIndicator;
    }

    public abstract void setViewModel(@Nullable ImageViewerViewModel viewModel);

    @Nullable
    public ImageViewerViewModel getViewModel() {
        return mViewModel;
    }
}
