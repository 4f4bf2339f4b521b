/*
 * Renders one UserInfoItem row. setItem stores the item and marks bit 0x1. executeBindings then
 * reads the item's title, hint, content, image, value type and its group, end and edit flags, and
 * derives visibility and text for each view. The item is not registered for change callbacks and
 * onFieldChange always returns false, so a change to its properties shows only after another
 * setItem or invalidateAll. A null item leaves the title empty, and goneIf then receives true for
 * the root layout.
 */
package com.dorriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.user.BR;
import com.dorriza.user.R;

public class UserViewEditUserItemBindingImpl extends UserViewEditUserItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barrier (slot 8) and the content layout (slot 9) are found by id. Slots 0 to 7
        // belong to views that carry binding expressions.
        sViewsWithIds.put(R.id.user_barrier, 8);
        sViewsWithIds.put(R.id.content, 9);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final de.hdodenhof.circleimageview.CircleImageView imageView;
    public final android.widget.ImageView arrowView;
    public final View endDivider;

    public UserViewEditUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UserViewEditUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, since item is a plain object. The content
        // layout and barrier go to the parent, while the root, imageView, arrowView and endDivider
        // are kept in this class.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        this.contentView.setTag(null);
        this.groupBottom.setTag(null);
        this.groupTop.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.imageView.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[6];
        this.arrowView.setTag(null);
        this.endDivider = (android.view.View) bindings[7];
        this.endDivider.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks a full rebind, and the 0x3L checks in executeBindings let it through
                // just as they do the item bit.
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
            setItem((com.dorriza.user.model.UserInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(com.dorriza.user.model.UserInfoItem Item) {
        this.mItem = Item;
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
        com.dorriza.user.model.UserInfoItem item = mItem;
        java.lang.String itemGetTitle = null;
        java.lang.String itemGetHintStr = null;
        java.lang.String itemGetContent = null;
        java.lang.String itemGetImage = null;
        java.lang.CharSequence itemGetTitleStr = null;
        com.dorriza.user.model.UserValueType itemGetValueType = null;
        boolean itemCanEdit = false;
        boolean itemIsGroup = false;
        boolean itemIsEnd = false;
        boolean itemTitleEmpty = false;
        boolean itemIsImage = false;
        boolean itemIsNotImage = false;

        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemGetHintStr = item.getHintStr(getRoot().getContext());
                    itemCanEdit = item.getCanEdit();
                    itemGetTitle = item.getTitle();
                    itemGetImage = item.getImage();
                    itemGetValueType = item.getValueType();
                    itemIsGroup = item.isGroup();
                    itemGetContent = item.getContent(getRoot().getContext());
                    itemGetTitleStr = item.getTitleStr();
                    itemIsEnd = item.isEnd();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    // Records the canEdit branch as bit 0x8 (true) or 0x4 (false), in the local
                    // dirtyFlags only.
                    dirtyFlags |= ((itemCanEdit) ? 0x8L : 0x4L);
                }
                // TextUtils.isEmpty is also true for null, so a missing item or title makes
                // itemTitleEmpty true, and goneIf receives true for rootLayout.
                itemTitleEmpty = android.text.TextUtils.isEmpty(itemGetTitle);
                if (itemGetValueType != null) {
                    itemIsImage = itemGetValueType.isImage();
                }
                // With a null value type itemIsImage stays false, so visibleOrInvisible gets true
                // for contentView and visibleIf gets false for imageView.
                itemIsNotImage = !itemIsImage;
        }
        // the edit arrow only shows for editable, non-image items
        boolean itemCanEditNotImage = ((dirtyFlags & 0x3L) != 0) && itemCanEdit ? itemIsNotImage : false;
        if ((dirtyFlags & 0x3L) != 0) {
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleOrInvisible(this.contentView, itemIsNotImage);
            this.contentView.setHint(itemGetHintStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, itemGetContent);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.goneIf(this.groupBottom, itemIsGroup);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleIf(this.groupTop, itemIsGroup);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.goneIf(this.rootLayout, itemTitleEmpty);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleIf(this.imageView, itemIsImage);
            // The getImage string goes to loadImage even when itemIsImage is false. The remaining
            // arguments are fixed nulls, zeros and false.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.imageView, itemGetImage, null, null, null, null, false, 0, 0, 0, null, null, false);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleIf(this.arrowView, itemCanEditNotImage);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.visibleIf(this.endDivider, itemIsEnd);
            // The row's visibility depends on getTitle, while the displayed text comes from
            // getTitleStr, so the two can differ.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemGetTitleStr);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.canEdit false
        flag 3 (0x8L): item.canEdit true
    flag mapping end*/
}
