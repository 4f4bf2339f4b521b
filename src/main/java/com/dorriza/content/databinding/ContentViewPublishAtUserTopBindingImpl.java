/*
 * Two-way binds the EditText to the model's ObservableField content. Outward, executeBindings
 * reads model.getContent().get() and sets the text. Inward, atUserListener is attached as a text
 * watcher on a full refresh and writes the typed text back into that field. The field is
 * registered at local slot 0, so a set() on it reaches onTextChanged, marks bit 0x1 and triggers
 * another pass.
 */
package com.dorriza.content.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel;

public class ContentViewPublishAtUserTopBindingImpl extends ContentViewPublishAtUserTopBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title, content_cancel, line and contentLayout are found by id in slots 2 to 5. The root
        // and contentEdit use binding tags in slots 0 and 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.content_cancel, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener atUserListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content
            //         is model.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            // localize variables for thread safety
            // model
            com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.content
            androidx.databinding.ObservableField<java.lang.String> modelContent = null;
            // model.content != null
            boolean modelJavaLangObjectNull1 = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContent = model.getContent();

                modelJavaLangObjectNull1 = (modelContent) != (null);
            }


            if (modelJavaLangObjectNull1) {
                // model.content.set((java.lang.String) callbackArg_0)
                modelContent.set(((java.lang.String) callbackArg_0));
            }
        }
    };


    @SuppressLint("RestrictedApi")
    public ContentViewPublishAtUserTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ContentViewPublishAtUserTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single observed slot, the model's content field.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.contentEdit.setTag(null);
        setRootTag(root);
        // Sets 0x4 over the all-ones initial value, so the first pass both fills the text and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextChanged((androidx.databinding.ObservableField<java.lang.String>) variable, fieldId);
        }
        return false;
    }
    public final boolean onTextChanged(androidx.databinding.ObservableField<java.lang.String> Text, int fieldId) {
        // Only a BR._all notice, the kind an ObservableField set() sends, sets bit 0x1. Other ids
        // return false.
        if (fieldId == com.dorriza.content.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((CtAtUserModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read model.getContent() and move slot 0 onto the new field.
     */
    public void setModel(@Nullable CtAtUserModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dorriza.content.ui.fragment.publish.atUser.CtAtUserModel model = mModel;
        // model.content != null ? model.content.get() : null
        java.lang.String modelContentGet = null;
        // model.content
        androidx.databinding.ObservableField<java.lang.String> modelContent = null;

        // Mask 0x7 matches a change to model.content, a change to model, or a full refresh. For
        // example, typing "ab" stores "ab", bit 0x1 is set, and this branch re-reads "ab".
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
                // Registration is refreshed on each such pass, so slot 0 follows the current
                // model's field. Passing null removes the old listener.
                updateRegistration(0, modelContent);

                if (modelContent != null) {
                    // read model.content.get()
                    modelContentGet = modelContent.get();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // The library setText leaves the view untouched when the new text equals what is
            // shown, so echoing the listener's own write back does not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, modelContentGet);
        }
        // Runs only on bit 0x4, so the watcher is attached on construction and invalidateAll, not
        // on each model or text change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, atUserListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.content
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
