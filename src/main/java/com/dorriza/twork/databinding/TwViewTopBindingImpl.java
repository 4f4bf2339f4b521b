/*
 * Binds a TworkModel to the top-bar views: keywordHint is the text of searchInput in both
 * directions, sortOpen drives the visibility of container, jobTypeOpen picks the leftIcon drawable
 * and dateOpen picks the moreIcon drawable. Each change sets a bit in mDirtyFlags under the
 * instance lock and asks for a rebind. executeBindings then takes those bits and refreshes only
 * the views whose masks they hit. User edits in searchInput travel the other way through
 * textInverseListener into keywordHint, so setModel must supply a model whose fields are non-null
 * for either direction to have any effect.
 */
package com.dorriza.twork.databinding;

import android.view.View;

import com.dorriza.twork.BR;
import com.dorriza.twork.R;

public class TwViewTopBindingImpl extends TwViewTopBinding  {

    /**
     * Stays null because this layout pulls in no included layouts, so mapBindings has none to
     * resolve.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slot in the bindings array, for views that have an id but no bound
     * expression; the constructor reads these slots back by index.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 is the one the constructor casts to TextView; search (6) is cast to ImageView and
        // cancel (7) to TextView.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.search, 6);
        sViewsWithIds.put(R.id.cancel, 7);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener textInverseListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in searchInput once executeBindings has registered this
        // listener through setTextWatcher under the full-invalidation bit 0x20.
        @Override
        public void onChange() {
            // copy the search input text back into Model.keywordHint
            java.lang.String searchInputText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // mModel is read once into a local, so the null check and the write below both use the
            // same model.
            com.dorriza.twork.ui.twork.TworkModel model = mModel;
            // With no model, or a model whose keywordHint is null, the typed text is not stored
            // anywhere.
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelKeywordHint = model.getKeywordHint();
                if (modelKeywordHint != null) {
                    // Setting the field notifies slot 0, so onSearchTextChanged marks bit 0x1 and
                    // a rebind follows.
                    modelKeywordHint.set(searchInputText);
                }
            }
        }
    };

    public TwViewTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots (0 to 7) cover the root, the views found by tag and the three id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public TwViewTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed up is the number of observable slots, matching local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.leftIcon.setTag(null);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.container.setTag(null);
        this.searchInput.setTag(null);
        this.moreIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view is written and the text watcher is attached
        // before any change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value. Bit 0x20 appears
                // in every mask of executeBindings (0x31, 0x32, 0x34, 0x38, 0x20), so a full
                // invalidation refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so the dirty bits alone decide whether a bind is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.stateId is accepted and it routes to setModel. Any other id returns false so the
        // caller knows this binding does not hold that variable.
        if (BR.stateId == variableId) {
            setModel((com.dorriza.twork.ui.twork.TworkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.dorriza.twork.ui.twork.TworkModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is part of all four model masks, so a new model makes every model-derived view
            // recompute and re-register on the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.stateId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 3 match the updateRegistration slots in executeBindings() and flag bits 0x1 to 0x8.
        switch (localFieldId) {
            case 0 :
                return onSearchTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onBooleanChanged2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBooleanChanged4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBooleanChanged8((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown local ids return false, so no rebind is requested.
        return false;
    }
    /**
     * Reacts only to whole-object notifications (BR.all). Returning true asks the base class for a
     * rebind, and any other fieldId is ignored.
     */
    public final boolean onSearchTextChanged(androidx.databinding.ObservableField<java.lang.String> ModelKeywordHint, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onSearchTextChanged for slot 1, marking bit 0x2.
     */
    public final boolean onBooleanChanged2(androidx.databinding.ObservableBoolean ModelSortOpen, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, marking bit 0x4.
     */
    public final boolean onBooleanChanged4(androidx.databinding.ObservableBoolean ModelJobTypeOpen, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, marking bit 0x8.
     */
    public final boolean onBooleanChanged8(androidx.databinding.ObservableBoolean ModelDateOpen, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrue = false;
        java.lang.String modelKeywordHintGet = null;
        boolean modelSortOpenGet = false;
        android.graphics.drawable.Drawable myViewWrapperGetContextGetDrawableTwIcDayModelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride = null;
        android.graphics.drawable.Drawable myViewWrapperGetContextGetDrawableTwIcTypeModelDateOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride = null;
        androidx.databinding.ObservableField<java.lang.String> modelKeywordHint = null;
        boolean modelJobTypeOpenJavaLangBooleanFalse = false;
        com.dorriza.twork.ui.twork.TworkModel model = mModel;
        boolean modelDateOpenJavaLangBooleanFalseJavaLangBooleanTrue = false;
        androidx.databinding.ObservableBoolean modelSortOpen = null;
        androidx.databinding.ObservableBoolean modelJobTypeOpen = null;
        boolean modelDateOpenJavaLangBooleanFalse = false;
        androidx.databinding.ObservableBoolean modelDateOpen = null;

        // 0x31 is keywordHint (0x1), model (0x10) or full (0x20). For example, a sortOpen change
        // sets only 0x2, and 0x2 & 0x31 is 0, so the text is left alone.
        if ((dirtyFlags & 0x31L) != 0) {


            if (model != null) {
                // read Model.keywordHint
                modelKeywordHint = model.getKeywordHint();
            }
            // Ties slot 0 to the current keywordHint field so its later changes come back through
            // onFieldChange case 0.
            updateRegistration(0, modelKeywordHint);


            if (modelKeywordHint != null) {
                // read Model.keywordHint.get()
                modelKeywordHintGet = modelKeywordHint.get();
            }
        }
        // 0x32 combines sortOpen (0x2) with the model and full bits.
        if ((dirtyFlags & 0x32L) != 0) {


            if (model != null) {
                // read Model.sortOpen
                modelSortOpen = model.getSortOpen();
            }
            updateRegistration(1, modelSortOpen);


            // A null model or field leaves modelSortOpenGet false, and false is what gets passed
            // to setVisible.
            if (modelSortOpen != null) {
                // read Model.sortOpen.get()
                modelSortOpenGet = modelSortOpen.get();
            }
        }
        // 0x34 combines jobTypeOpen (0x4) with the model and full bits.
        if ((dirtyFlags & 0x34L) != 0) {


            if (model != null) {
                // read Model.jobTypeOpen
                modelJobTypeOpen = model.getJobTypeOpen();
            }
            updateRegistration(2, modelJobTypeOpen);


            // A null field leaves the flag false, which selects tw_ic_day.
            if (modelJobTypeOpen != null) {
                // read Model.jobTypeOpen.get()
                modelJobTypeOpenJavaLangBooleanFalse = modelJobTypeOpen.get();
            }
            if((dirtyFlags & 0x34L) != 0) {
                if(modelJobTypeOpenJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read Model.jobTypeOpen.get() ? true : false
                modelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrue = modelJobTypeOpenJavaLangBooleanFalse ? true : false;


                // read the leftIcon drawable: R.drawable.tw_ic_day_select when Model.jobTypeOpen.get(), else R.drawable.tw_ic_day
                myViewWrapperGetContextGetDrawableTwIcDayModelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride = androidx.appcompat.content.res.AppCompatResources.getDrawable(leftIcon.getContext(), (modelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrue) ? (R.drawable.tw_ic_day_select) : (R.drawable.tw_ic_day));
        }
        // 0x38 combines dateOpen (0x8) with the model and full bits.
        if ((dirtyFlags & 0x38L) != 0) {


            if (model != null) {
                // read Model.dateOpen
                modelDateOpen = model.getDateOpen();
            }
            updateRegistration(3, modelDateOpen);


            // A null field leaves the flag false, which selects tw_ic_type.
            if (modelDateOpen != null) {
                // read Model.dateOpen.get()
                modelDateOpenJavaLangBooleanFalse = modelDateOpen.get();
            }
            if((dirtyFlags & 0x38L) != 0) {
                if(modelDateOpenJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read Model.dateOpen.get() ? true : false
                modelDateOpenJavaLangBooleanFalseJavaLangBooleanTrue = modelDateOpenJavaLangBooleanFalse ? true : false;


                // read the moreIcon drawable: R.drawable.tw_ic_type_select when Model.dateOpen.get(), else R.drawable.tw_ic_type
                myViewWrapperGetContextGetDrawableTwIcTypeModelDateOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride = androidx.appcompat.content.res.AppCompatResources.getDrawable(moreIcon.getContext(), (modelDateOpenJavaLangBooleanFalseJavaLangBooleanTrue) ? (R.drawable.tw_ic_type_select) : (R.drawable.tw_ic_type));
        }
        // Each apply step tests the same mask as its compute step above, so a drawable or value
        // still at its null or false default is never pushed to a view.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftIcon, myViewWrapperGetContextGetDrawableTwIcDayModelJobTypeOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // container visibility follows sortOpen.get(); with no model or field it receives
            // false.
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setVisible(this.container, modelSortOpenGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Text flows from keywordHint into searchInput; a null string is passed through as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, modelKeywordHintGet);
        }
        // Only a full invalidation attaches the watcher, so setModel and field changes do not
        // register it again.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, textInverseListener);
        }
        // Uses the moreIcon drawable picked from dateOpen in the 0x38 block.
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.moreIcon, myViewWrapperGetContextGetDrawableTwIcTypeModelDateOpenJavaLangBooleanFalseJavaLangBooleanTrueViewDynamicDrawableOverride);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.keywordHint
        flag 1 (0x2L): model.sortOpen
        flag 2 (0x4L): model.jobTypeOpen
        flag 3 (0x8L): model.dateOpen
        flag 4 (0x10L): model
        flag 5 (0x20L): full invalidation
        flag 6 (0x40L): model.jobTypeOpen
        flag 7 (0x80L): model.jobTypeOpen
        flag 8 (0x100L): model.dateOpen
        flag 9 (0x200L): model.dateOpen
    flag mapping end*/
}
