/*
 * Binds a dialog layout to a PicSelectModel and turns clicks into model calls. The constructor
 * maps four views, creates three OnClickListener callbacks and calls invalidateAll, which sets bit
 * 0x2, so the next executeBindings attaches the callbacks to leftButton, rightButton and
 * mboundView3. A click reaches _internalCallbackOnClick with its listener's number and calls
 * chooseCamera, chooseVideo or chooseFile on whatever model is current at that moment.
 */
package com.dorriza.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.generated.callback.OnClickListener;
import com.dorriza.ui.pictureSelect.PicSelectModel;

public class UiDialogPicSelectBindingImpl extends UiDialogPicSelectBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills slots 0 to 3 from the layout's binding tags alone.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout mboundView0;
    public final TextView mboundView3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public UiDialogPicSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UiDialogPicSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 become leftButton and rightButton; slot 0, the LinearLayout, and slot 3
        // stay in this class.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.leftButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.rightButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 3);
        // The numbers match the cases in _internalCallbackOnClick, so mCallback2 (1) calls
        // chooseCamera, mCallback3 (2) calls chooseVideo and mCallback4 (3) calls chooseFile.
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending 0x1 is dropped; 0x2 is the bit that makes
                // executeBindings reattach the listeners.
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
        if (BR.model == variableId) {
            setModel((PicSelectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(PicSelectModel model) {
        // Clicks read mModel when they happen, so a new model takes effect without a rebind; the
        // 0x1 bit on its own makes executeBindings do nothing.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so bits set during binding wait for the next pass.
        // Example: construction then setModel gives 0x3, and 0x3 & 0x2 is nonzero, so the
        // listeners attach; a later setModel alone gives 0x1 and attaches nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.leftButton.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback4);
            this.rightButton.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        // Read once into a local; if it is null, every case does nothing.
        PicSelectModel model = mModel;
        boolean modelJavaLangObjectNull1 = false;
        boolean modelJavaLangObjectNull2 = false;

        switch(sourceId) {
            case 1: {
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.chooseCamera();
                }
                break;
            }
            case 2: {
                modelJavaLangObjectNull1 = (model) != (null);
                if (modelJavaLangObjectNull1) {
                    model.chooseVideo();
                }
                break;
            }
            case 3: {
                modelJavaLangObjectNull2 = (model) != (null);
                if (modelJavaLangObjectNull2) {
                    model.chooseFile();
                }
                break;
            }
        }
    }
    // 0x1L: model changed, 0x2L: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
