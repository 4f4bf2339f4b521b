/*
 * Keeps a dialog top bar's topText in step with the title field of an AppDialogModel. setModel,
 * invalidateAll and changes on the observed title field each set a bit in mDirtyFlags and ask for
 * a rebind. executeBindings then takes and clears those bits under the lock, registers the model's
 * current title field as observed field 0, and writes the field's string into topText. The back
 * ImageView is looked up by id only and gets no bound value.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppDialogAppTopBindingImpl extends AppDialogAppTopBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills. back goes to slot
     * 2. As the constructor casts show, slot 0 is the root layout and slot 1 is topText.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.back, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppDialogAppTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the length of the bindings array, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewIds));
    }
    public AppDialogAppTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. executeBindings registers only field 0,
        // the model's title field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views are now held in fields, so their tags are cleared; setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        this.topText.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, because invalidateAll ends in requestRebind, which may read those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of OR-ing into them. Any bits still pending
                // are covered, because 0x4 alone passes the 0x7 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. That includes the all-ones start value, until the
            // constructor's invalidateAll replaces it.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot that executeBindings passes to updateRegistration for the
        // title field. Any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        // Only property id BR._all marks the title as dirty. Any other property change on the field
        // is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for BR.model. For any other id nothing is stored and it returns false.
        if (BR.model == variableId) {
            setModel((com.dorriza.app.ui.dialog.AppDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.dorriza.app.ui.dialog.AppDialogModel Model) {
        // Stores the model, sets bit 0x2 and notifies BR.model listeners. topText changes only
        // later, when executeBindings runs.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing happen in one locked step, so a change that arrives during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        java.lang.String modelTextGet = null;
        com.dorriza.app.ui.dialog.AppDialogModel model = mModel;

        // Any of the three bits re-reads the title. For example, a new model sets 0x2, and 0x2 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.getTitleField()
                modelText = model.getTitleField();
            }
            // Runs even when modelText is null, so slot 0 no longer tracks the title field of an
            // earlier model.
            updateRegistration(0, modelText);


            if (modelText != null) {
                // read model.getTitleField().get()
                modelTextGet = modelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no model or no title field, modelTextGet stays null and null is passed to
            // setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topText, modelTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.titleField
        flag 1 (0x2L): model
        flag 2 (0x4L): all
    flag mapping end*/
}
