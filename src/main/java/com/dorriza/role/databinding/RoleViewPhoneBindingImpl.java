/*
 * Binds a phone input row. phoneField is two-way with the EditText, textField supplies the action
 * label's text, and enabled controls the label's visibility. Each setter stores its value, sets a
 * bit (textField 0x1, phoneField 0x2, enabled 0x4) and requests a rebind. Both observable fields
 * are registered, so their set calls reach onFieldChange. executeBindings also works out whether
 * the phone text is empty and uses that for the clear icon. Edits flow back through
 * inverseListener into phoneField.
 */
package com.dorriza.role.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.role.BR;
import com.dorriza.role.DataBindingAdapterKt;

public class RoleViewPhoneBindingImpl extends RoleViewPhoneBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    // Writes the edited text back into phoneField
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input's current text. With no phoneField bound, the edit stays only in the
            // view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneInput);
            ObservableField<String> phoneField = RoleViewPhoneBindingImpl.this.phoneField;
            boolean phoneFieldJavaLangObjectNull = false;



            phoneFieldJavaLangObjectNull = (phoneField) != (null);
            if (phoneFieldJavaLangObjectNull) {




                phoneField.set(callbackArg_0);
            }
        }
    };
    @NonNull
    public final ConstraintLayout rootLayout;

    public RoleViewPhoneBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, cast by position in the next constructor: the root at 0, the label at 1, the
        // input at 2 and the icon at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public RoleViewPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is textField and slot 1 is phoneField. These must match both
        // the onFieldChange cases and the updateRegistration indices.
        super(bindingComponent, root, 2
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.clearIcon.setTag(null);
        this.actionLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask below includes it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.textField == variableId) {
            setTextField((ObservableField<String>) variable);
        }
        else if (BR.phoneField == variableId) {
            setPhoneField((ObservableField<String>) variable);
        }
        else if (BR.showLabel == variableId) {
            // The id BR.showLabel routes to setEnabled, and setEnabled notifies BR.showLabel. To
            // set the enabled flag through setVariable, a caller must use that id.
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangePhoneField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePhoneField(ObservableField<String> PhoneField, int fieldId) {
        // Only BR._all, raised by ObservableField.set, marks the phone text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setTextField(@Nullable ObservableField<String> TextField) {
        updateRegistration(0, TextField);
        this.textField = TextField;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.textField);
        super.requestRebind();
    }

    public void setPhoneField(@Nullable ObservableField<String> PhoneField) {
        // Index 1 must match phoneField's slot. Reusing 0 would replace the textField
        // registration.
        updateRegistration(1, PhoneField);
        this.phoneField = PhoneField;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.phoneField);
        super.requestRebind();
    }

    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showLabel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> textField1 = textField;
        ObservableField<String> phoneField1 = phoneField;
        Boolean enabled1 = enabled;

        String textField1Dn = null;
        String phoneField1Dn = null;
        // Defaults to false. It is read only under mask 0xa, and that same mask is the one that
        // computes it.
        boolean phoneField1DnIsEmpty = false;
        if ((dirtyFlags & 0x9L) != 0) {

            if (textField1 != null) {
                textField1Dn = textField1.get();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {






            if (phoneField1 != null) {
                phoneField1Dn = phoneField1.get();
            }
                // TextUtils.isEmpty treats null as empty. For example, a null field or "" gives
                // true, while "1" gives false; the value is then passed to setInvisible for the
                // clear icon.
                phoneField1DnIsEmpty = TextUtils.isEmpty(phoneField1Dn);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Phone text and icon state are written together because both depend on phoneField
            // (0x2) or a full refresh.
            TextViewBindingAdapter.setText(this.phoneInput, phoneField1Dn);
            ViewAdapterKt.setInvisible(this.clearIcon, phoneField1DnIsEmpty);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Installed only on a full refresh: the text watcher feeds inverseListener, and
            // bindClearButton links the icon to the input.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
            DataBindingAdapterKt.bindClearButton(this.clearIcon, this.phoneInput);
        }
        // 0xc means enabled or full refresh. For example, setEnabled alone gives 0x4 and only the
        // label's visibility is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapterKt.setVisible(this.actionLabel, enabled1);
        }
        // 0x9 means textField or full refresh. A null textField clears the label text.
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.actionLabel, textField1Dn);
        }
    }
    /**
     * All bits start set. Bits 0 to 2 are the variables and bit 3 is the full refresh.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textField
        flag 1 (0x2L): phoneField
        flag 2 (0x4L): enabled
        flag 3 (0x8L): variable _all
    flag mapping end*/
}
