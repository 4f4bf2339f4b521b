/*
 * Turns one Uri into a picture cell. setUri, or setVariable with BR.item, stores the Uri and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings then loads the Uri's string into
 * picView and passes uriNull both to setVisible on picFrame and to setGone on the frame in slot 1.
 * The two frames thus receive the same flag through opposite adapters. The delete icon is only
 * held and is not touched by executeBindings.
 */
package com.dorriza.app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;

public class AppViewItemFeedPicBindingImpl extends AppViewItemFeedPicBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the delete icon has an id map entry, at slot 4. The other four views come from
        // their tags.
        sViewsWithIds.put(R.id.iv_delete, 4);
    }
    public final FrameLayout mboundView1;

    public AppViewItemFeedPicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are five slots: 0 is the root container, 1 the inner frame, 2 the picture, 3
        // picFrame and 4 the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppViewItemFeedPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            );
        this.picFrame.setTag(null);
        this.container.setTag(null);
        // The tags used to locate these views are cleared once the views are held in fields.
        this.picView.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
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
            setUri((Uri) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUri(Uri Uri) {
        this.mUri = Uri;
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
        Uri uri = mUri;
        String uriToString = null;
        boolean uriNull = false;
        // Example: setUri(Uri.EMPTY) makes uriNull true and sends the string of Uri.EMPTY to
        // loadImage. Any other Uri object gives false, because the test compares references, not
        // contents.
        if ((dirtyFlags & 0x3L) != 0) {
                // true when the item stands for an empty slot
                uriNull = uri == (Uri.EMPTY);
                // A null Uri leaves uriToString null, so loadImage receives null. uriNull is false
                // in that case, since null is not Uri.EMPTY.
                if (uri != null) {
                    // read uri.toString()
                    uriToString = uri.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapterKt.setVisible(this.picFrame, uriNull);
            ImageAdapterKt.loadImage(this.picView, uriToString, null, null, null, 0, false);
            ViewAdapterKt.setGone(this.mboundView1, uriNull);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uri
        flag 1 (0x2L): null
    flag mapping end*/
}
