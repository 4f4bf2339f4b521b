/*
 * Renders one tab from a TabBaseModel. The name becomes the title text, and the selection state
 * picks the text colour, the text size and the bold weight. setTab stores the model and sets bit
 * 0x1, invalidateAll sets 0x2, and executeBindings clears the mask and, if either bit was set,
 * reads the model once and applies all four properties together. A null model is treated as
 * unselected with no name.
 */
package com.dorriza.twork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.ui.model.TabBaseModel;

public class TwViewTabBindingImpl extends TwViewTabBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public TwViewTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TwViewTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; it falls inside the 0x3 test, so every
                // property is applied on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModelId is accepted; other ids return false and leave mTag unchanged.
        if (BR.viewModelId == variableId) {
            setTab((TabBaseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTab(@Nullable TabBaseModel Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModelId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabBaseModel tab = mTab;
        boolean tabIsSelect = false;
        String tabGetName = null;
        float titleViewAndroidResourcesDirtyFlags = 0.0F;
        int tabIsSelectRFloatTwTextTitleRFloatTwTextLittle0 = 0;
        boolean tabIsSelectRFloatTwTextTitleRFloatTwTextLittle = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // Reading the name and the selection flag once keeps all four view updates consistent
            // with a single model state.
            if (tab != null) {
                // read tab.getName()
                tabGetName = tab.getName();
                // read tab.isSelect()
                tabIsSelect = tab.isSelect();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(tabIsSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabIsSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // The selection flag also drives the bold weight. Selected tabs take
            // tw_ui_tab_select_color and others ui_tab_un_select_color, and getColorFromResource
            // resolves the id against the title view's context.
            tabIsSelectRFloatTwTextTitleRFloatTwTextLittle = tabIsSelect;
            // read ViewDataBinding.getColorFromResource(titleView, tab.isSelect() ? R.color.tw_ui_tab_select_color : R.color.ui_tab_un_select_color)
            tabIsSelectRFloatTwTextTitleRFloatTwTextLittle0 = ViewDataBinding.getColorFromResource(titleView, tabIsSelect ? R.color.tw_ui_tab_select_color : R.color.ui_tab_un_select_color);
            // Selected tabs use the text_title dimension and others text_little; getDimension
            // returns a pixel value already scaled for the screen.
            if (tabIsSelect) {
                    // read @dimen/text_title
                    titleViewAndroidResourcesDirtyFlags = titleView.getResources().getDimension(R.dimen.text_title);
            }
            else {
                    // read @dimen/text_little
                    titleViewAndroidResourcesDirtyFlags = titleView.getResources().getDimension(R.dimen.text_little);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Null text is applied when the tab is null.
            TextViewBindingAdapter.setText(this.titleView, tabGetName);
            // This adapter applies the size in pixels, matching the pixel value from getDimension,
            // so the size is not scaled a second time.
            TextViewBindingAdapter.setTextSize(this.titleView, titleViewAndroidResourcesDirtyFlags);
            // The colour is set directly on the view, so it is written on every matching pass even
            // when it has not changed.
            this.titleView.setTextColor(tabIsSelectRFloatTwTextTitleRFloatTwTextLittle0);
            // Receives the raw selection flag; a null tab gives false.
            TextAdapterKt.setBold(titleView, tabIsSelectRFloatTwTextTitleRFloatTwTextLittle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tab
        flag 1 (0x2L): null
        flag 2 (0x4L): !tab.isSelect()
        flag 3 (0x8L): tab.isSelect()
        flag 4 (0x10L): !tab.isSelect()
        flag 5 (0x20L): tab.isSelect()
    flag mapping end*/
}
