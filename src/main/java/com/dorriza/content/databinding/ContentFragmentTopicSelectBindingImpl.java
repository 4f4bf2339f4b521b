/*
 * Binds a topic search layout to a CtTopicModel. The model's searchKeyword field fills the search
 * box and hides the clear button while it is empty, and typing in the box writes back into that
 * field through editTextInverseListener. Setters and field callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings later takes those bits and updates only the
 * matching views. Bit 0x1 marks a keyword change, 0x2 a new model and 0x4 a full refresh.
 */
package com.dorriza.content.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.content.BR;
import com.dorriza.content.R;

public class ContentFragmentTopicSelectBindingImpl extends ContentFragmentTopicSelectBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These are views with no binding expression, found by id and stored at these slots of the
     * array that mapBindings fills; slots 0 to 2 are the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.searchLayout, 3);
        sViewsWithIds.put(R.id.content_close, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.content_list, 6);
        sViewsWithIds.put(R.id.categoriesLine, 7);
        sViewsWithIds.put(R.id.contentLayout, 8);
    }
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener editTextInverseListener = new androidx.databinding.InverseBindingListener() {
        // Reads the edited searchInput text and stores it in model.searchKeyword; if the model or
        // its field is null, the text is kept nowhere.
        @Override
        public void onChange() {
            // Inverse of model.searchKeyword.value
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // model
            com.dorriza.content.ui.fragment.topic.CtTopicModel model = ContentFragmentTopicSelectBindingImpl.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.searchKeyword
            androidx.databinding.ObservableField<java.lang.String> modelSearchKeyword = null;
            // model.searchKeyword != null
            boolean modelSearchKeywordJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelSearchKeyword = model.getSearchKeyword();

                modelSearchKeywordJavaLangObjectNull = (modelSearchKeyword) != (null);
                if (modelSearchKeywordJavaLangObjectNull) {

                    // This set notifies the listener registered in executeBindings, so
                    // onChangeModelTitle marks 0x1 and a rebind follows.
                    modelSearchKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x4 before the first
     * pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * 构造器
     */
    public ContentFragmentTopicSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ContentFragmentTopicSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags that located the bound views, tags the root with this binding and
        // schedules the first full pass.
        this.clearButton.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // 局部变量
        long dirtyFlags = 0;
        // The bits are taken and reset under the lock, so a change arriving mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.dorriza.content.ui.fragment.topic.CtTopicModel model = this.model;
        // android.text.TextUtils.isEmpty(model.searchKeyword.value)
        boolean androidTextTextUtilsIsEmptyModelSearchKeywordValue = false;
        // model.searchKeyword.value
        java.lang.String modelSearchKeywordValue = null;
        // model.searchKeyword
        androidx.databinding.ObservableField<java.lang.String> modelSearchKeyword = null;

        // 绑定分析
        if ((dirtyFlags & 0x7L) != 0) {
            // Mask 0x7 covers all three bits, so any keyword change, new model or full refresh
            // re-reads the keyword; a null model leaves it null.
            if (model != null) {
                modelSearchKeyword = model.getSearchKeyword();
            }
            // Registering on every such pass keeps local field id 0 on the current model's field,
            // replacing any registration on an old model's field.
            updateRegistration(0, modelSearchKeyword);

            if (modelSearchKeyword != null) {
                modelSearchKeywordValue = modelSearchKeyword.get();
            }
            // isEmpty is true for null as well, so a missing model, a missing field or an empty
            // keyword all hide the clear button.
            androidTextTextUtilsIsEmptyModelSearchKeywordValue = android.text.TextUtils.isEmpty(modelSearchKeywordValue);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewAdapterKt.setGone(this.clearButton, androidTextTextUtilsIsEmptyModelSearchKeywordValue);
            TextViewBindingAdapter.setText(this.searchInput, modelSearchKeywordValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only a full refresh attaches the watcher, so it is set up once at construction;
            // after setModel alone the bits are 0x2 and this step is skipped.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, editTextInverseListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than BR.model returns false, telling the caller this layout has no such
        // variable.
        if (BR.model == variableId) {
            setModel(((com.dorriza.content.ui.fragment.topic.CtTopicModel) variable));
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object boundField, int fieldId) {
        // 变量更新入口
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) boundField, fieldId);
        }
        return false;
    }

    public final boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> modelTitle, int fieldId) {
        // Only a whole-object notification (BR._all) marks 0x1; other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing; 0x4 alone already passes every mask in executeBindings, so
            // no pending update is lost.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setModel(com.dorriza.content.ui.fragment.topic.CtTopicModel Model) {

        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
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
}
