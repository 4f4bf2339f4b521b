/*
 * Renders a TabMode into a title TextView inside a FrameLayout root. setTabMode stores the model,
 * raises bit 0x1 and requests a rebind. executeBindings then reads the name and the select state
 * and applies the text, colour and bold weight together. A selected tab gets R.color.primaryText;
 * any other case, including a null tab, gets R.color.app_default_text.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.model.TabMode;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;

public class AppViewTabBindingImpl extends AppViewTabBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout mboundView0;

    // 0x1: tabMode changed, 0x2: everything needs rebinding
    public long mDirtyFlags = -1L;

    public AppViewTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the title is drawn in the unselected style before any tab is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, so callers can tell this layout does not declare that
        // variable.
        if (BR.tabMode == variableId) {
            setTabMode((TabMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTabMode(@Nullable TabMode TabMode) {
        this.tabMode = TabMode;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same
        // monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tabMode);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TabMode tabMode = this.tabMode;
        String tabModelName = null;
        // Defaults apply for a null tab: no name and not selected, so the title is cleared and
        // drawn in the default colour without bold.
        boolean tabModelIsSelect = false;
        int textColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (tabMode != null) {
                    // read tabModel.isSelect
                    tabModelIsSelect = tabMode.isSelect();
                    // read tabModel.name
                    tabModelName = tabMode.getName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(tabModelIsSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // selected tabs use the primary text colour
                textColor = getColorFromResource(this.titleText, tabModelIsSelect ? R.color.primaryText : R.color.app_default_text);
        }
        // Text, colour and bold are written in one block, so a rebind updates all three from the
        // same tabMode read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, tabModelName);
            this.titleText.setTextColor(textColor);
            TextAdapterKt.setBold(this.titleText, tabModelIsSelect);
        }
    }
}
