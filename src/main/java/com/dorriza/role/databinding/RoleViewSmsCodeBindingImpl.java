/*
 * Binds an SMS-code row. codeField is two-way with the code input, and selected switches the send
 * button between two colour and background styles. enabled, together with a separate EditText set
 * as input, is handed to bindVisibility for the button. Each setter stores its value, sets its bit
 * (codeField 0x1, enabled 0x2, input 0x4, selected 0x8) and requests a rebind; only codeField is
 * observed. executeBindings copies the bits, works out the button style, then writes every view
 * whose mask matches, and 0x10 forces all of them.
 */
package com.dorriza.role.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorriza.role.BR;
import com.dorriza.role.DataBindingAdapterKt;
import com.dorriza.role.R;

public class RoleViewSmsCodeBindingImpl extends RoleViewSmsCodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = null;
    // Writes the edited text back into codeField
    public InverseBindingListener inverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the code input's text. With no codeField bound, the edit stays only in the
            // view.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeInput);
            ObservableField<String> codeField = RoleViewSmsCodeBindingImpl.this.codeField;
            boolean codeFieldJavaLangObjectNull = false;



            codeFieldJavaLangObjectNull = (codeField) != (null);
            if (codeFieldJavaLangObjectNull) {




                codeField.set(callbackArg_0);
            }
        }
    };
    @NonNull
    public final ConstraintLayout rootLayout;

    public RoleViewSmsCodeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public RoleViewSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0 for codeField. The code input is bindings[1] and the send button
        // is bindings[2].
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeInput.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, included in every mask below.
                dirtyFlags = 0x10L;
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
        // Four ids are accepted. Any other id returns false, and a value of the wrong type makes
        // the cast throw ClassCastException.
        if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (BR.input == variableId) {
            setInput((EditText) variable);
        }
        else if (BR.codeField == variableId) {
            setCodeField((ObservableField<String>) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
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
                return onChangeCodeField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCodeField(ObservableField<String> CodeField, int fieldId) {
        // Only BR._all, raised by ObservableField.set, marks the code text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setCodeField(@Nullable ObservableField<String> CodeField) {
        // Slot 0 must match onFieldChange case 0. The previous field's listener is removed here.
        updateRegistration(0, CodeField);
        this.codeField = CodeField;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.codeField);
        super.requestRebind();
    }

    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    public void setInput(@Nullable EditText Input) {
        // inputView is a plain reference and is not observed. Changing that EditText's text does
        // not trigger a rebind here; only calling setInput again does.
        this.inputView = Input;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }

    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled1 = enabled;
        EditText inputView1 = inputView;
        ObservableField<String> codeField1 = codeField;
        Boolean selected1 = selected;

        String codeField1Dn = null;
        Drawable sendButtonBackground = null;
        int sendButtonTextColor = 0;
        // 0x11 means codeField or full refresh. A null field leaves the text null, which clears
        // the input.
        if ((dirtyFlags & 0x11L) != 0) {




            if (codeField1 != null) {
                codeField1Dn = codeField1.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // safeUnbox turns null into false, so a selected value that was never set gets the
                // unselected style.
                boolean selectedValue = ViewDataBinding.safeUnbox(selected1);
            // These branch bits are written only to the local copy, so they do not carry over past
            // this pass.
            if((dirtyFlags & 0x18L) != 0) {
                if(selectedValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // selected: white text on the filled background; otherwise primary text on a transparent one
                sendButtonTextColor = selectedValue
                    ? getColorFromResource(sendButton, R.color.white)
                    : getColorFromResource(sendButton, R.color.colorPrimaryInc);
                sendButtonBackground = selectedValue
                    ? AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.role_main_rect_4)
                    : AppCompatResources.getDrawable(sendButton.getContext(), R.drawable.role_transparent);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Unchanged text is not rewritten, which keeps the inverse listener from echoing.
            TextViewBindingAdapter.setText(this.codeInput, codeField1Dn);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The watcher is attached only on a full refresh, once per invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inverseListener);
        }
        // 0x18 means selected or full refresh. For example, setSelected(true) gives 0x8, so the
        // button gets role_main_rect_4 and white text; false gives role_transparent and
        // colorPrimaryInc.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setBackground(this.sendButton, sendButtonBackground);
            this.sendButton.setTextColor(sendButtonTextColor);
        }
        // 0x16 covers enabled 0x2, input 0x4 and refresh 0x10. For example, setInput alone gives
        // 0x4, so bindVisibility reruns with the current enabled value.
        if ((dirtyFlags & 0x16L) != 0) {

            DataBindingAdapterKt.bindVisibility(this.sendButton, enabled1, inputView1);
        }
    }
    /**
     * All bits start set. Bits 0 to 3 are the variables, bit 4 is the full refresh, and bits 5 to
     * 8 appear only in the local copy during a pass.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeField
        flag 1 (0x2L): enabled
        flag 2 (0x4L): input
        flag 3 (0x8L): selected
        flag 4 (0x10L): variable _all
        flag 5 (0x20L): safeUnbox(selected) is false
        flag 6 (0x40L): safeUnbox(selected) is true
        flag 7 (0x80L): safeUnbox(selected) is false
        flag 8 (0x100L): safeUnbox(selected) is true
    flag mapping end*/
}
