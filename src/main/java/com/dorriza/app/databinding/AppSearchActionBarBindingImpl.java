/*
 * Binds the search action bar to a SearchModel in both directions. The model's keyword field fills
 * the search input and decides what the close icon receives, and typing in the input writes back
 * into that field. Setters and the keyword observer set bits in dirtyFlags; executeBindings
 * snapshots and clears them under the lock, then updates only the views whose bits are set. The
 * showCancel value separately drives the cancel text.
 */
package com.dorriza.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.app.BR;
import com.dorriza.app.R;
import com.dorriza.app.ui.fragment.search.SearchModel;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;

public class AppSearchActionBarBindingImpl extends AppSearchActionBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two ids are mapped. Slots 1 to 3 are filled by mapBindings from the views' binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.app_close, 4);
        sViewsWithIds.put(R.id.searchLayout, 5);
    }
    // Writes the text of the search input back into the model's keyword field
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The input's text is read first. If the model or its keyword field is null, the text
            // is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // model.keyword
            ObservableField<String> modelKeyword = null;
            // model
            SearchModel model = AppSearchActionBarBindingImpl.this.model;
            // model.keyword != null
            boolean modelKeywordJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelKeyword = model.getKeyword();

                modelKeywordJavaLangObjectNull = (modelKeyword) != (null);
                if (modelKeywordJavaLangObjectNull) {




                    modelKeyword.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means the keyword field changed, 0x2 the model was replaced, 0x4 showCancel was
     * replaced, and 0x8 a full invalidation. The initial -1 is replaced by 0x8 in the constructor.
     */
    public long dirtyFlags = -1;

    public AppSearchActionBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    public AppSearchActionBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the keyword field. closeButton comes from slot 2, while the
        // id-mapped app_close view in slot 4 fills the imageView argument.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[5]
            );
        this.closeButton.setTag(null);
        this.cancelText.setTag(null);
        this.searchLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((SearchModel) variable);
        }
        else if (BR.showCancel == variableId) {
            setShowCancel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SearchModel Model) {
        // The old keyword field stays registered until executeBindings calls updateRegistration,
        // so its changes still mark the binding dirty until the rebind runs.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setShowCancel(@Nullable Boolean ShowCancel) {
        this.showCancel = ShowCancel;
        synchronized(this) {
            // 0x4 reaches only the cancel text branch, since 0x4 & 0xb is 0.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showCancel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the keyword field, and any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeKeyword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeKeyword(ObservableField<String> Keyword, int fieldId) {
        // Only whole-object notifications (BR._all), which ObservableField.set sends, mark the
        // keyword dirty. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so bits set during binding
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchModel model = this.model;
        Boolean showCancel = this.showCancel;
        String keywordGet = null;
        ObservableField<String> modelKeyword = null;
        boolean modelKeywordEmpty = false;

        // 0xb = 0x1 | 0x2 | 0x8. After setModel alone the flags are 0x2, and 0x2 & 0xb = 0x2, so
        // the keyword field is fetched again.
        if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.keyword
                    modelKeyword = model.getKeyword();
                }
                // Moves slot 0 to the current keyword field, or releases it when the model is
                // null, so that later set calls reach onChangeKeyword.
                updateRegistration(0, modelKeyword);


            // With a null model or null value, keywordGet stays null and TextUtils.isEmpty treats
            // it as empty.
            if (modelKeyword != null) {
                // read model.keyword.get()
                keywordGet = modelKeyword.get();
            }


            // read TextUtils.isEmpty(model.keyword.get())
            modelKeywordEmpty = TextUtils.isEmpty(keywordGet);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewAdapterKt.setGone(this.closeButton, modelKeywordEmpty);
            // setText leaves the view alone when the text is unchanged, which keeps the text
            // listener's write-back from looping.
            TextViewBindingAdapter.setText(this.searchInput, keywordGet);
        }
        // 0xc = 0x4 | 0x8, so this runs on showCancel changes or a full invalidation.
        if ((dirtyFlags & 0xcL) != 0) {

            ViewAdapterKt.setGone(this.cancelText, showCancel);
        }
        // The text watcher is attached only on a full invalidation, such as the constructor's, and
        // not on each keyword change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
    }
}
