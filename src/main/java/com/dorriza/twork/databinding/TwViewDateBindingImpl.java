/*
 * Binds a TworkDateModel to the date panel. Only the tips text depends on it, showing the current
 * value of the model's title field. That field is observed through slot 0, so a change to its
 * value raises flag 0x1 and leads to a rebind without setModel being called. Flag 0x2 marks a new
 * model and 0x4 a full refresh. executeBindings clears all three under the lock and re-registers
 * slot 0 on every pass.
 */
package com.dorriza.twork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.twork.ui.twork.TworkDateModel;
import com.dorriza.ui.widget.OpenGridView;

public class TwViewDateBindingImpl extends TwViewDateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 10 hold views found by id. Slot 0 is the root frame and slot 1 the tips text,
        // the only view with a bound value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.befYear, 2);
        sViewsWithIds.put(R.id.befMother, 3);
        sViewsWithIds.put(R.id.aftYear, 4);
        sViewsWithIds.put(R.id.aftMother, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.calendar, 7);
        sViewsWithIds.put(R.id.line1, 8);
        sViewsWithIds.put(R.id.reset, 9);
        sViewsWithIds.put(R.id.confirm, 10);
    }
    // views
    public final FrameLayout rootFrame;

    public TwViewDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TwViewDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, used for the title field. Arguments
        // follow the base constructor's order, so bindings[5] becomes aftMother and bindings[1]
        // becomes tips.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (OpenGridView) bindings[7]
            , (TextView) bindings[10]
            , (View) bindings[6]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses 0x4, the bit above the two data flags, so the mask 0x7 in executeBindings still
            // catches it.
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
        // BR.stateId is the only accepted id. Its value is cast to TworkDateModel and passed to
        // setModel, and any other id returns false.
        if (BR.stateId == variableId) {
            setModel((TworkDateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(TworkDateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.stateId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, so it is the only one dispatched; other
            // slots report no change.
            case 0 :
                return onChangeField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeField(ObservableField<java.lang.String> ModelTitleField, int fieldId) {
        // Sets flag 0x1 only for BR.all. A report with any other field id returns false and leaves
        // the flags unchanged.
        if (fieldId == BR.all) {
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
        ObservableField<java.lang.String> modelTitleField = null;
        TworkDateModel model = mModel;
        java.lang.String modelTitleFieldD = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the field stays null, so the registration below ties slot 0 to
                // nothing and tips gets null text.
                if (model != null) {
                    // read model.title
                    modelTitleField = model.getTitleField();
                }
                // Runs on every pass, keeping slot 0 on whatever title field the current model
                // returns. For example, after setModel with a model that has a different title
                // field, the observation moves to the new field.
                updateRegistration(0, modelTitleField);


                // The value is read after registration, so the text shown comes from the field now
                // being observed.
                if (modelTitleField != null) {
                    // read model.title.get()
                    modelTitleFieldD = modelTitleField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tips, modelTitleFieldD);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
