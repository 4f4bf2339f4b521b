/*
 * Runs two-way binding between a feedback form and a FeedbackModel, and passes the submit click to
 * a click handler. The model's content field fills editText, and editTextAttrChanged writes what
 * the user types back into that field. The model's maxLength field sets editText's length limit,
 * and clicks on actionText go to ClickHandler.onClickSubmit. Setters and field callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings tests the bits in groups so that only the
 * affected views are updated. The text watcher that drives the write-back is attached only on a
 * full rebind.
 */
package com.dorriza.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.app.BR;
import com.dorriza.app.R;

public class AppFragmentFeedbackBindingImpl extends AppFragmentFeedbackBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sViewIds = new SparseIntArray();
    static {
        // Only the picture RecyclerView is mapped by id, into slot 3. Slots 0 to 2 are the root,
        // editText and actionText, as the constructor casts show.
        sViewIds.put(R.id.rvPic, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * The view that gets the submit click listener in executeBindings.
     */
    public final android.widget.TextView actionText;
    // listeners
    public OnClickListenerImpl clickListener;
    // writes the edit text back into model.text
    public androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads editText's current text as a String each time the attached text watcher
            // reports a change.
            java.lang.String editTextValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // model.text
            androidx.databinding.ObservableField<java.lang.String> modelText = null;
            // model
            com.dorriza.app.ui.fragment.feedback.FeedbackModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // The two null checks decide whether the write happens. With no model or no content
            // field, the typed text is not stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                // This is the same content field that executeBindings reads and registers in slot
                // 0. Setting it notifies this binding through onChangeModelText.
                modelText = model.getContent();

                boolean modelTextJavaLangObjectNull = false;

                modelTextJavaLangObjectNull = (modelText) != (null);
                if (modelTextJavaLangObjectNull) {




                    modelText.set(((java.lang.String) (editTextValue)));
                }
            }
        }
    };

    public AppFragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewIds));
    }
    public AppFragmentFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: content in slot 0 and maxLength in slot 1.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // editText and actionText are already held in fields, so their tags are cleared.
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (android.widget.TextView) bindings[2];
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The "all" bit is 0x10, the highest flag here. It satisfies every group check in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings: 0 is the content
        // field and 1 is the maxLength field.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        // Only BR._all sets bit 0x1; other property ids return false.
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
    public final boolean onChangeModelCount(androidx.databinding.ObservableInt ModelCount, int fieldId) {
        // Only property id BR._all marks the count as dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
        // BR.model selects the model and BR.clickHandler selects the click handler. Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.dorriza.app.ui.fragment.feedback.FeedbackModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler ClickHandler) {
        // Bit 0x8 is only in the 0x18 mask, so a new handler rebuilds the listener without
        // re-reading text or max length.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setModel(com.dorriza.app.ui.fragment.feedback.FeedbackModel Model) {
        // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new model re-reads and re-registers
        // both content and maxLength.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps any bit set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        androidx.databinding.ObservableInt modelCount = null;
        com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler clickHandler = mClickHandler;
        // Stays 0 when there is no model or no maxLength field, and that 0 is passed to
        // setMaxLength unchanged.
        int modelCountGet = 0;
        java.lang.String modelTextGet = null;
        com.dorriza.app.ui.fragment.feedback.FeedbackModel model = mModel;
        OnClickListenerImpl clickHandlerListener = null;

        // 0x17 joins the model-related bits 0x1, 0x2 and 0x4 with the all bit 0x10. A handler
        // change alone (0x8) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 is content (0x1), model (0x4) and all (0x10). A max-length change alone (0x2)
            // leaves the text untouched.
            if ((dirtyFlags & 0x15L) != 0) {
                if (model != null) {
                    // read model.content
                    modelText = model.getContent();
                }
                // Registering even a null field makes slot 0 stop observing an earlier model's
                // content.
                updateRegistration(0, modelText);

                if (modelText != null) {
                    // read model.content.get()
                    modelTextGet = modelText.get();
                }
            }
            // 0x16 is maxLength (0x2), model (0x4) and all (0x10). For example, flags of 0x1 give
            // 0x1 & 0x16 = 0, so the limit is not re-read.
            if ((dirtyFlags & 0x16L) != 0) {
                if (model != null) {
                    // read model.maxLength
                    modelCount = model.getMaxLength();
                }
                updateRegistration(1, modelCount);

                if (modelCount != null) {
                    // read model.maxLength.get()
                    modelCountGet = modelCount.get();
                }
            }
        }
        // 0x18 is clickHandler (0x8) and all (0x10).
        if ((dirtyFlags & 0x18L) != 0) {

            if (clickHandler != null) {
                // read clickHandler::onClickSubmit
                {
                    // One listener object is created on first need and then reused; bind only
                    // changes the handler it calls.
                    if (clickListener == null) {
                        clickListener = new OnClickListenerImpl();
                    }
                    clickHandlerListener = clickListener.bind(((clickHandler)));
                }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // The same 0x16 mask that read maxLength decides whether the limit is applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, modelCountGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, modelTextGet);
        }
        // The watcher is attached only when the all bit is set, as on the constructor's
        // invalidateAll. Later partial passes leave the existing watcher in place.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When clickHandler is null, clickHandlerListener stays null and the view's click
            // listener is removed.
            this.actionText.setOnClickListener(clickHandlerListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler value;
        /**
         * Returns null for a null handler, so executeBindings then clears the view's listener
         * instead of setting one.
         */
        public OnClickListenerImpl bind(com.dorriza.app.ui.fragment.feedback.FeedBackFragment.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls whichever handler was bound most recently.
            this.value.onClickSubmit(view); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.text
        flag 1 (0x2L): model.count
        flag 2 (0x4L): model
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): all
    flag mapping end*/
}
