/*
 * Shows one topic tab's name and styles it by selection state. setTopicTab stores the tab, sets
 * bit 0x1 and requests a rebind. executeBindings reads the name and isSelect, picks a text color
 * from resources, then sets the text, the bold state and the color through adapters.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.TopicTab;
import com.dorriza.content.viewBindingAdapter.DataBindingAdapterKt;
import com.dorriza.ui.model.TabBaseModel;

public class ContentViewItemTopicTabBindingImpl extends ContentViewItemTopicTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final FrameLayout mboundView0;
    public final TextView name;
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ContentViewItemTopicTabBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots from binding tags: 0 is the FrameLayout root and 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ContentViewItemTopicTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass, so both are stored here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass styles the tab.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setTopicTab((TopicTab) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicTab(TopicTab TopicTab) {
        // Null is allowed and produces the unselected style with no text.
        this.mTopicTab = TopicTab;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
        String tabName = null;
        // TopicTab is read through its TabBaseModel type, like the category item.
        TabBaseModel topicTab = mTopicTab;
        boolean tabSelect = false;
        int tabTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null tab leaves the name null and the selection false.
                if (topicTab != null) {
                    // read topicTab.getName
                    tabName = topicTab.getName();
                    // read topicTab.isSelect
                    tabSelect = topicTab.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(tabSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read tabSelect ? @color/primaryText : @color/content_follow_other
                tabTextColor = getColorFromResource(this.name, tabSelect ? R.color.primaryText : R.color.content_follow_other);
        }
        // For example, isSelect true gives bold text in primaryText; false, or a null tab, gives
        // normal weight in content_follow_other.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.name, tabName);
            TextAdapterKt.setBold(this.name, tabSelect);
            DataBindingAdapterKt.setTextColor(this.name, tabTextColor);
        }
    }
}
