/*
 * Keeps an EditText and a TagModel's ObservableField<String> in step in both directions. Model to
 * view: setModel or a change to the field sets dirty bits, and executeBindings copies the field's
 * value into the EditText. View to model: a text watcher, installed only on a full rebind, calls
 * editTextChangedListener, which writes the typed text back into the field. Dirty bits are read
 * and cleared under this object's lock, as in the other bindings.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.ui.fragment.tag.TagModel;

public class AppViewTagTopBindingImpl extends AppViewTagTopBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout rootLayout;
    /**
     * Installed as the text watcher's inverse listener in executeBindings.
     */
    public InverseBindingListener editTextChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into the model's field
            String text = TextViewBindingAdapter.getTextString(editText);
            boolean notNull = false;
            TagModel model = mModel;
            ObservableField<String> modelEditText = null;
            // It reads mModel at call time, so it follows whichever model is current without being
            // reinstalled. If the model or its field is null, the edit is not stored.
            notNull = (model) != (null);
            if (notNull) {

                modelEditText = model.getEditText();
                notNull = (modelEditText) != (null);
                if (notNull) {

                    // Writing the field can notify onChangeModelField, which marks bit 0x1. The
                    // next binding pass then calls setText with the same text, which
                    // TextViewBindingAdapter skips when the content is unchanged.
                    modelEditText.set(text);
                }
            }
        }
    };

    public AppViewTagTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two views: index 0 is the root FrameLayout and index 1 is the EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public AppViewTagTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, for the model's text field.
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 means a full rebind and is the only bit that installs the text watcher.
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
            setModel((TagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(TagModel model) {
        // The model is stored before marking bit 0x2, so the pending pass sees it.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the ObservableField<String> registered in
                // executeBindings, so the unchecked cast matches.
                return onChangeModelField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelField(ObservableField<String> ModelField, int fieldId) {
        // Only BR._all marks bit 0x1; other field ids are ignored and return false.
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
        String text = null;
        TagModel model = mModel;
        ObservableField<String> textField = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    textField = model.getEditText();
                }
                // Moves slot 0's listener to the current field; passing null unregisters it when
                // the model or field is absent.
                updateRegistration(0, textField);

                if (textField != null) {
                    text = textField.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The EditText is set to null text when there is no model or field.
            TextViewBindingAdapter.setText(this.editText, text);
        }
        // The watcher is attached only on a full rebind (from the constructor or invalidateAll),
        // not on each model change, because the listener reads mModel at call time.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editTextChangedListener);
        }
    }
    // dirty bits: 0x1 model text field, 0x2 model, 0x4 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
