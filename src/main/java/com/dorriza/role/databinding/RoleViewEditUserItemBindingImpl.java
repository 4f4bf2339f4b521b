/*
 * Binds a UserInfoItem to an editable user-info row. The constructor maps the inflated views into
 * a nine-slot array, resets their tags and marks the binding dirty. setItem stores the item, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under the
 * object's lock, reads every value from the item once and pushes them into the views. Whether the
 * value text, image, arrow, each divider and the whole row are shown is derived from the item's
 * value type, its group flag, its edit flag and its title. mDirtyFlags is the state that setters
 * and the binding pass share.
 */
package com.dorriza.role.databinding;

import android.view.View;

import com.dorriza.role.BR;
import com.dorriza.role.R;

public class RoleViewEditUserItemBindingImpl extends RoleViewEditUserItemBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array.
     * Slots 7 and 8 are the barrier and the content layout, which the constructor hands to the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.user_barrier, 7);
        sViewsWithIds.put(R.id.content, 8);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final de.hdodenhof.circleimageview.CircleImageView mboundView5;
    public final android.widget.ImageView mboundView6;

    public RoleViewEditUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: indexes 0 to 6 hold the bound views and 7 to 8 hold the id-only views
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RoleViewEditUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            );
        // Each bound view's tag is reset to null once that view has been mapped into the array.
        this.firstTextView.setTag(null);
        this.firstDivider.setTag(null);
        this.secondDivider.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.secondTextView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass writes defaults to the views even if setItem
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it replaces the all-ones initial
                // value. Bit 0x2 alone still passes every 0x3 test in executeBindings, which
                // forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that setItem and executeBindings use.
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
            setItem((com.dorriza.role.model.UserInfoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null Item is accepted. The next pass then writes null text and false flags to every view.
     */
    public void setItem(com.dorriza.role.model.UserInfoItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled. The rebind itself runs later, in
        // executeBindings.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A setItem call made during this pass
        // then sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemHintStr = null;
        com.dorriza.role.model.UserInfoItem item = mItem;
        boolean itemCanEdit = false;
        boolean itemValueTypeIsImage = false;
        boolean itemIsGroup = false;
        java.lang.String itemImage = null;
        boolean itemTitleIsEmpty = false;
        java.lang.String itemTitle = null;
        com.dorriza.role.model.UserValueType itemValueType = null;
        java.lang.CharSequence itemTitleStr = null;
        boolean itemValueTypeIsImageNot = false;
        boolean itemCanEditArrowVisible = false;
        java.lang.CharSequence itemContent = null;

        // 0x3 covers both "item changed" (0x1) and "full invalidation" (0x2), so values are read
        // in either case.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and every boolean stays false. An empty
                // title then hides the whole row.
                if (item != null) {
                    // read item.getHintStr(context)
                    itemHintStr = item.getHintStr(getRoot().getContext());
                    // read item.canEdit
                    itemCanEdit = item.getCanEdit();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.image
                    itemImage = item.getImage();
                    // read item.valueType
                    itemValueType = item.getValueType();
                    // read item.isGroup
                    itemIsGroup = item.isGroup();
                    // read item.getTitleStr(context)
                    itemTitleStr = item.getTitleStr(getRoot().getContext());
                    // read item.getContent(context)
                    itemContent = item.getContent(getRoot().getContext());
                }
            // Bits 0x4 and 0x8 record which branch canEdit took. They are set only in this local
            // copy and never read back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCanEdit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.title.isEmpty
                itemTitleIsEmpty = android.text.TextUtils.isEmpty(itemTitle);


                // A null valueType leaves the image flag false, so the text is shown and the image
                // is hidden.
                if (itemValueType != null) {
                    // read item.valueType.image
                    itemValueTypeIsImage = itemValueType.isImage();
                }

                // read item.valueType.image.not
                itemValueTypeIsImageNot = !itemValueTypeIsImage;
        }
        // the arrow only shows for editable items that are not images
        itemCanEditArrowVisible = ((dirtyFlags & 0x3L) != 0 && itemCanEdit) ? itemValueTypeIsImageNot : false;
        // Example: with canEdit true and a non-image value type, the arrow flag is true; with an
        // image value type or canEdit false, it is false.
        if ((dirtyFlags & 0x3l) != 0) {

            // The value text gets the inverse of the image flag, while mboundView5 gets the flag
            // itself, so the text and the circular image swap with the value type.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setInvisibleIfFalse(this.firstTextView, itemValueTypeIsImageNot);
            this.firstTextView.setHint(itemHintStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstTextView, itemContent);
            // Both dividers get the same isGroup value, but through the opposite helpers setGone
            // and setVisible.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.firstDivider, itemIsGroup);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.secondDivider, itemIsGroup);
            // The root row is passed the empty-title result, so a null or empty title affects the
            // whole item.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.mboundView0, itemTitleIsEmpty);
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.mboundView5, itemValueTypeIsImage);
            // Only the image string varies here; every other argument is a fixed default, and the
            // string is null when no item is set.
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.setImage(this.mboundView5, itemImage, null, null, null, null, false, 0, 0, 0, null, null, false);
            // The arrow's visibility comes from the combined flag computed above.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.mboundView6, itemCanEditArrowVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, itemTitleStr);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.canEdit is false
        flag 3 (0x8L): item.canEdit is true
    flag mapping end*/
}
