/*
 * Shows the title field of an AppDialogModel in a dialog top bar's text view. setModel,
 * invalidateAll and changes on the observed title field set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, registers the current title field as
 * observed field 0, and writes its string into text. The edit and back views are found by id only
 * and have no bound values.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppDialogTagTopBindingImpl extends AppDialogTagTopBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * edit takes slot 2 and back takes slot 3 of the bindings array. Slot 0 is the root and slot 1
     * the text view, as the constructor casts show.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        sViewIds.put(R.id.edit, 2);
        sViewIds.put(R.id.back, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppDialogTagTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length for slots 0 to 3: root, text, edit and back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewIds));
    }
    public AppDialogTagTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as back (3), edit (2) and text (1) to match the base constructor's
        // parameter order. The 1 is the one observed field, the title.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Once the views are held in fields their tags are cleared, and setRootTag attaches this
        // binding to the root.
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit, which on its own satisfies the 0x7 check in executeBindings() and rebinds
                // the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains, including the all-ones start value before the
            // first invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title field registered in executeBindings. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        // Only property id BR._all sets the title bit. Other ids leave the flags untouched and return
        // false.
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
        // Only BR.model is accepted; every other id leaves mModel alone and returns false.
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
        // Bit 0x2 falls inside the 0x7 mask, so the next pass reads the title from the new model.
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
            // Reading and clearing under one lock means bits set during the pass are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        java.lang.String modelTextGet = null;
        com.dorriza.app.ui.dialog.AppDialogModel model = mModel;

        // For example, a title change sets 0x1 and 0x1 & 0x7 = 0x1, so the title is read again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (model != null) {
                // read model.getTitleField()
                modelText = model.getTitleField();
            }
            // Re-registers slot 0 even when modelText is null, so an earlier model's field is no
            // longer observed.
            updateRegistration(0, modelText);


            if (modelText != null) {
                // read model.getTitleField().get()
                modelTextGet = modelText.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Null is passed through when there is no model or no title field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelTextGet);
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
