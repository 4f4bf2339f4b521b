/*
 * Binds the problem dialog's two text views to the click handler variable. setClickHandler stores
 * the handler, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock. When either bit is set, it wraps the handler in
 * two reusable listener objects, one forwarding to onForget and one to onCancel, and installs them
 * on the views. A null handler installs null listeners.
 */
package com.talberia.user.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talberia.user.user.BR;
import com.talberia.user.user.ui.problem.ProblemDialog;

public class DialogProblemBindingImpl extends DialogProblemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    // listeners
    public OnClickListenerImpl1 mClickHandlerOnCancelListener;
    /**
     * Created lazily for the first non-null handler and reused on later rebinds; setValue only
     * swaps the handler it forwards to.
     */
    public OnClickListenerImpl mClickHandlerOnForgetListener;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    public DialogProblemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root and the two text views. They are found through their binding
        // tags, since viewIdMap is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public DialogProblemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText = (TextView) bindings[1];
        this.cancelText.setTag(null);
        this.confirmText = (TextView) bindings[2];
        this.confirmText.setTag(null);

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted; other ids return false.
        if (BR.clickHandler == variableId) {
            setClickHandler((ProblemDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ProblemDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // The OR keeps an invalidateAll bit that is still pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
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
        ProblemDialog.ClickHandler clickHandler = mClickHandler;
        OnClickListenerImpl clickHandlerOnForgetListener = null;
        OnClickListenerImpl1 clickHandlerOnCancelListener = null;

        // Mask 0x3 combines the handler bit 0x1 and the invalidateAll bit 0x2. The initial
        // all-ones flags also pass, so the first pass always runs.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler both locals stay null, so the views below receive null
                // listeners.
                if (clickHandler != null) {
                    // read clickHandler::onForget
                    clickHandlerOnForgetListener = (((mClickHandlerOnForgetListener == null) ? (mClickHandlerOnForgetListener = new OnClickListenerImpl()) : mClickHandlerOnForgetListener).setValue(clickHandler));
                    // read clickHandler::onCancel
                    clickHandlerOnCancelListener = (((mClickHandlerOnCancelListener == null) ? (mClickHandlerOnCancelListener = new OnClickListenerImpl1()) : mClickHandlerOnCancelListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancelText.setOnClickListener(clickHandlerOnForgetListener);
            this.confirmText.setOnClickListener(clickHandlerOnCancelListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ProblemDialog.ClickHandler value;
        public OnClickListenerImpl setValue(ProblemDialog.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener at all. The
            // field still keeps the null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, because executeBindings only installs this object after
            // setValue was given a non-null handler.
            this.value.onForget( arg0 );
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        public ProblemDialog.ClickHandler value;
        public OnClickListenerImpl1 setValue(ProblemDialog.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Like the listener above, this is only installed after setValue received a non-null
            // handler.
            this.value.onCancel( arg0 );
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
