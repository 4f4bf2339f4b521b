/*
 * Binds the two-option dialog to a SexModel. Tapping the male option calls select() and tapping
 * the female option calls deselect(). The model's ObservableBoolean selected decides which icon
 * shows the chosen image and which shows the unselected one with a tint. Dirty bits are 0x1 for a
 * change inside the observed boolean, 0x2 for a new model and 0x4 for a full invalidate.
 * executeBindings registers the current boolean in local field slot 0, so its changes return
 * through onFieldChange, then refreshes tints and images whenever any of the three bits is set.
 */
package com.dorriza.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.R;
import com.dorriza.ui.dialog.sex.SexModel;
import com.dorriza.ui.generated.callback.OnClickListener;

public class UiSexDialogBindingImpl extends UiSexDialogBinding implements com.dorriza.ui.generated.callback.OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tvSubmit, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    public final android.widget.ImageView mboundView2;
    public final android.widget.ImageView mboundView4;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    public long mDirtyFlags = -1L;

    public UiSexDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: root 0, male option 1, male icon 2, female option 3, female icon 4, and
        // title, submit and line at 5 to 7 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UiSexDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the model's selected
        // boolean.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.femaleOption.setTag(null);
        this.maleOption.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this bit makes executeBindings attach the click listeners; a model or
                // selection change alone does not.
                mDirtyFlags = 0x4L;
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
            setModel((SexModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(SexModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other id is reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelSelected(androidx.databinding.ObservableBoolean Model_selected, int fieldId) {
        // ObservableBoolean's set notifies with BR._all, which marks bit 0x1; returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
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
        com.dorriza.ui.dialog.sex.SexModel model = mModel;
        androidx.databinding.ObservableBoolean modelSelected = null;
        boolean modelSelectedGet = false;
        int maleIconTint = 0;
        int femaleIconTint;
        java.lang.String maleIconName;
        java.lang.String femaleIconName;

        if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    modelSelected = model.getSelected();
                }
                // This registration runs even when modelSelected is null, which removes the
                // listener from the previous model's boolean so a replaced model stops driving
                // this view.
                updateRegistration(0, modelSelected);
                if (modelSelected != null) {
                    modelSelectedGet = modelSelected.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(modelSelectedGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // the two icons always show opposite states
                maleIconName = modelSelectedGet ? "ui_select_icon" : "ic_not_selected";
                // Worked case: when selected is true, the male icon gets the select image with
                // tint -1 and the female icon gets the unselected image tinted secondaryText;
                // false swaps them.
                femaleIconTint = modelSelectedGet ? getColorFromResource(mboundView4, R.color.secondaryText) : -1;
                femaleIconName = modelSelectedGet ? "ic_not_selected" : "ui_select_icon";
                maleIconTint = modelSelectedGet ? -1 : getColorFromResource(mboundView2, R.color.secondaryText);
        }
        else {
            // When no relevant bit is set, nothing below is applied, so these values only give the
            // locals a definite assignment.
            femaleIconName = null;
            maleIconName = null;
            femaleIconTint = 0;
        }
        // The listeners read mModel at click time, so swapping the model later needs no
        // reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.femaleOption.setOnClickListener(mCallback2);
            this.maleOption.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dorriza.ui.DataBindingAdapterKt.setTintColor(this.mboundView2, maleIconTint);
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.mboundView2, maleIconName, null, null, null, null, false, 0, 0, 0, null, null, false);
            com.dorriza.ui.DataBindingAdapterKt.setTintColor(this.mboundView4, femaleIconTint);
            com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt.loadImage(this.mboundView4, femaleIconName, null, null, null, null, false, 0, 0, 0, null, null, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is the male option and 2 is the female option, as wired in the constructor;
        // if no model is set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                com.dorriza.ui.dialog.sex.SexModel model = mModel;
                if (model != null) {
                    model.select();
                }
                break;
            }
            case 2: {
                com.dorriza.ui.dialog.sex.SexModel model = mModel;
                if (model != null) {
                    model.deselect();
                }
                break;
            }
        }
    }

}
