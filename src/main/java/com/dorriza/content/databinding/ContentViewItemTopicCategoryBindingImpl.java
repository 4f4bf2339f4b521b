/*
 * Shows one topic category as an icon and a name, and uses the selection state to choose the
 * name's background. setTopicCategory stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings reads name, icon and isSelect, picks a drawable, and writes all three through
 * adapters. The three views are kept in this class because the base class declares none.
 */
package com.dorriza.content.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.model.TopicCategory;
import com.dorriza.ui.model.TabBaseModel;

public class ContentViewItemTopicCategoryBindingImpl extends ContentViewItemTopicCategoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because all three views carry binding tags.
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView nameText;
    // 0x1: item changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public ContentViewItemTopicCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 root layout, 1 icon, 2 name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentViewItemTopicCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views go to the superclass, so each one is cast and stored here.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass binds the icon, the name and the background.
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
            setTopicCategory((TopicCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTopicCategory(TopicCategory TopicCategory) {
        // A null category is allowed and resets the views on the next bind.
        this.mTopicCategory = TopicCategory;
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
        // The flags are taken and reset under the lock, so an update made during the bind is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean categorySelect = false;
        String categoryName = null;
        String categoryIcon = null;
        Drawable nameBackground = null;
        // Assigning mTopicCategory to a TabBaseModel means TopicCategory is a TabBaseModel, and
        // the values are read through that type.
        TabBaseModel topicCategory = mTopicCategory;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null category leaves the name and icon null and the selection false.
                if (topicCategory != null) {
                    // read topicCategory.getName
                    categoryName = topicCategory.getName();
                    // read topicCategory.getIcon
                    categoryIcon = topicCategory.getIcon();
                    // read topicCategory.isSelect
                    categorySelect = topicCategory.isSelect();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(categorySelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read categorySelect ? @drawable/content_transparent : @drawable/content_mark
                nameBackground = categorySelect ? AppCompatResources.getDrawable(this.nameText.getContext(), R.drawable.content_transparent) : AppCompatResources.getDrawable(this.nameText.getContext(), R.drawable.content_mark);
        }
        // For example, a selected category gets content_transparent behind its name; an unselected
        // or null one gets content_mark.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageAdapterKt.loadImage(this.mboundView1, categoryIcon, null, null, null, null,
                false, 0, 0, 0, null, null, false);
            ViewBindingAdapter.setBackground(this.nameText, nameBackground);
            TextViewBindingAdapter.setText(this.nameText, categoryName);
        }
    }
}
