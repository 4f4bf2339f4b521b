/*
 * Binds a password EditText two-way to an ObservableField<String> and applies a hint and a
 * visibility flag to its row. Each setter stores its value, sets a dirty bit (passwordField 0x1,
 * hint 0x2, visible 0x4) and requests a rebind. Changes inside the observed field reach
 * onFieldChange and set 0x1 again. executeBindings writes each value only when its own bit or the
 * full-refresh bit 0x8 is set. User edits flow the other way through inverseListener into
 * passwordField.
 */
package com.dorriza.role.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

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

public class RoleViewPasswordBindingImpl extends RoleViewPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    // Writes the edited text back into passwordField
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String. If no field is bound, the edit is dropped and
            // exists only in the view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordInput);
            ObservableField<String> passwordField = RoleViewPasswordBindingImpl.this.passwordField;
            boolean passwordFieldJavaLangObjectNull = false;



            passwordFieldJavaLangObjectNull = (passwordField) != (null);
            if (passwordFieldJavaLangObjectNull) {




                passwordField.set(callbackArg_0);
            }
        }
    };
    @NonNull
    public final ConstraintLayout rootLayout;

    public RoleViewPasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public RoleViewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks passwordField, so that field's set calls reach
        // onFieldChange. The container is bindings[2] and the input is bindings[1].
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (EditText) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.passwordInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. Every mask in executeBindings includes it, so the
                // next pass writes to all views.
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
        // An unknown id returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.passwordField == variableId) {
            setPasswordField((ObservableField<String>) variable);
        }
        else if (BR.hint == variableId) {
            setHint((String) variable);
        }
        else if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePasswordField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePasswordField(ObservableField<String> PasswordField, int fieldId) {
        // Only whole-value changes, which ObservableField.set raises as BR._all, mark the text
        // dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setPasswordField(@Nullable ObservableField<String> PasswordField) {
        // updateRegistration moves the listener from the previous field to this one, so later
        // changes to the old field no longer reach this binding. Passing null simply removes the
        // listener.
        updateRegistration(0, PasswordField);
        this.passwordField = PasswordField;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.passwordField);
        super.requestRebind();
    }

    public void setHint(@Nullable String Hint) {
        this.hint = Hint;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local copies give one consistent snapshot even if a setter runs during the pass.
        ObservableField<String> passwordField1 = passwordField;
        String hint1 = hint;
        Boolean visible1 = visible;

        String passwordField1Dn = null;
        // 0x9 means passwordField or full refresh. A null field yields null text, which clears the
        // input.
        if ((dirtyFlags & 0x9L) != 0) {




            if (passwordField1  != null) {
                passwordField1Dn = passwordField1.get();
            }
        }
        // 0xc means visible or full refresh. For example, setVisible alone gives 0x4 & 0xc = 0x4,
        // so only the visibility is reapplied.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapterKt.setVisible(this.container, visible1);
        }
        // Runs only on a full refresh, so the password toggle and the text watcher are installed
        // once per invalidateAll and not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            DataBindingAdapterKt.bindPasswordToggle(this.container, this.passwordInput);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
        // 0xa means hint or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            this.passwordInput.setHint(hint1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // TextViewBindingAdapter.setText leaves the input alone when the text already matches.
            // This stops the inverse listener's write from echoing back in a loop.
            TextViewBindingAdapter.setText(this.passwordInput, passwordField1Dn);
        }
    }
    /**
     * All bits start set so the first pass writes everything. Bits 0 to 2 are the variables and
     * bit 3 is the full refresh.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): passwordField
        flag 1 (0x2L): hint
        flag 2 (0x4L): visible
        flag 3 (0x8L): variable _all
    flag mapping end*/
}
