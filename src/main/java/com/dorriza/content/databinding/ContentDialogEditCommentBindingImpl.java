/*
 * Concrete binding that ties the EditText to a CtEditCommentModel in both directions. On the first
 * pass, executeBindings reads viewModel.content and viewModel.hint and registers listeners on both
 * ObservableFields in slots 0 and 1. It also installs a text watcher that writes the typed text
 * back into content. Model-side changes return through onFieldChange, which raises flag 0x1 for
 * content or 0x2 for hint. setViewModel raises 0x4 and invalidate-all is 0x8, and each view update
 * runs only when its own mask matches.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorriza.content.BR;
import com.dorriza.content.R;
import com.dorriza.content.ui.dialog.editcomment.CtEditCommentModel;

/**
 * Comment input sheet: the text (two-way with viewModel.content), its hint (viewModel.hint) and the submit button.
 */
public class ContentDialogEditCommentBindingImpl extends ContentDialogEditCommentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the submit view is mapped by id, to slot 2. The EditText takes slot 1 through its
        // layout tag.
        sViewsWithIds.put(R.id.content_submit, 2);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    // listeners
    public InverseBindingListener contentEditCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change through the watcher installed in executeBindings. It reads the
        // EditText's current text and writes it into viewModel.content, which completes the
        // view-to-model half of the binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.content.get()
            //         is viewModel.content.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(contentEditComment);
            // localize variables for thread safety
            CtEditCommentModel viewModel = ContentDialogEditCommentBindingImpl.this.viewModel;
            // It reads this.viewModel at change time, so swapping the model later needs no new
            // watcher. With a null model or a null content field, the typed text stays only in the
            // view.
            if (viewModel != null) {
                ObservableField<String> viewModelContent = viewModel.getContent();
                if (viewModelContent != null) {
                    // Setting content notifies the listener registered in slot 0, which raises 0x1
                    // and schedules a rebind. That rebind passes the same text to
                    // TextViewBindingAdapter.setText, which leaves the view alone when the
                    // contents are unchanged.
                    viewModelContent.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public ContentDialogEditCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ContentDialogEditCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument 2 reserves observable slots 0 for content and 1 for hint, and both are
        // filled by updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The EditText was found by its layout tag, which is cleared after lookup.
        this.contentEditComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raising only 0x8 matches every mask in executeBindings, so the first pass binds
                // text and hint and installs the text watcher once.
                mDirtyFlags = 0x8L;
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
        // Only viewModel is accepted. Other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((CtEditCommentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No listener is registered here. Flag 0x4 matches masks 0xd and 0xe, so the next pass reads
     * the new model's fields and moves slots 0 and 1 onto them.
     */
    public void setViewModel(CtEditCommentModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from the updateRegistration calls in executeBindings: 0 is content
        // and 1 is hint.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        // ObservableField.set reports BR._all, so each set on content raises 0x1. Other ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        // Same rule as for content, but a change to the hint raises 0x2, which refreshes only the
        // hint.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        CtEditCommentModel viewModel = this.viewModel;
        ObservableField<String> viewModelContent = null;
        ObservableField<String> viewModelHint = null;
        String viewModelContentGet = null;
        String viewModelHintGet = null;

        // 0xf matches any of the four flags, so a pass with no flags set skips all reads.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is content, viewModel and invalidate-all (0x1, 0x4, 0x8). For example, a change
            // to the hint alone gives 0x2, and 0x2 & 0xd is 0, so the text is not rewritten and
            // the cursor is left alone.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelContent = viewModel.getContent();
                    }
                    // Registration happens even when viewModelContent is null, which removes the
                    // listener from any previous field so the old model's content no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelContent);
                    if (viewModelContent != null) {
                        viewModelContentGet = viewModelContent.get();
                    }
            }
            // 0xe is hint, viewModel and invalidate-all. For example, setViewModel gives 0x4,
            // which matches both this mask and 0xd, so both fields are read again from the new
            // model.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelHint = viewModel.getHint();
                    }
                    updateRegistration(1, viewModelHint);
                    if (viewModelHint != null) {
                        viewModelHintGet = viewModelHint.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The hint is set directly on the view, and a null hint from a missing model or field
            // clears it.
            this.contentEditComment.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText compares with the current text first, so the echo
            // from the watcher's own write does not reset the view.
            TextViewBindingAdapter.setText(this.contentEditComment, viewModelContentGet);
        }
        // The watcher is installed only on invalidate-all, normally once after construction. It is
        // not reinstalled when the view model changes, because it always reads the current model.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.contentEditComment, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentEditCommentandroidTextAttrChanged);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.content
        flag 1 (0x2L): viewModel.hint
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
