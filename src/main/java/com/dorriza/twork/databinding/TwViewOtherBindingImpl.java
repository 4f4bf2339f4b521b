/*
 * Drives the visibility of three frames from three ObservableBoolean flags on a TworkModel:
 * date-open controls the first frame, job-type-open the second and sort-open the third. setModel
 * stores the model and sets bit 0x8, each registered flag sets its own bit (0x1, 0x2, 0x4) when it
 * fires, and invalidateAll sets 0x10. executeBindings clears the mask, then for each frame
 * re-reads and re-registers its flag only when that flag, the model or a full refresh is dirty.
 * The three flags use local field slots 0 to 2, matching the count of 3 passed to the base
 * constructor.
 */
package com.dorriza.twork.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.twork.BR;
import com.dorriza.twork.R;
import com.dorriza.twork.ui.twork.TworkModel;

public class TwViewOtherBindingImpl extends TwViewOtherBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The shadow view has an id but no expression, so it is placed in slot 4.
        sViewsWithIds.put(R.id.shadow, 4);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public TwViewOtherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TwViewOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map as follows: 1 is the second frame, 2 the third, 3 the first and 4 the shadow;
        // the first frame comes after the others in array order.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (View) bindings[4]
            );
        this.thirdFrame.setTag(null);
        this.secondFrame.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.firstFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit; it is part of every frame's mask (0x19, 0x1a,
                // 0x1c), so all three frames are refreshed.
                mDirtyFlags = 0x10L;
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
        // The model is accepted under stateId, not viewModelId; any other id returns false.
        if (BR.stateId == variableId) {
            setModel((TworkModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable TworkModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is the model bit and appears in all three frame masks, so a new model causes
            // every flag to be fetched and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.stateId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot that was given to updateRegistration: 0 is date-open, 1
            // job-type-open and 2 sort-open.
            case 0 :
                return onObservable0Changed((ObservableBoolean) object, fieldId);
            case 1 :
                return onObservable1Changed((ObservableBoolean) object, fieldId);
            case 2 :
                return onObservable2Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onObservable0Changed(ObservableBoolean Observable, int fieldId) {
        // Only a change reported under BR.all marks the frame dirty; returning true makes the base
        // class request a rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onObservable1Changed(ObservableBoolean Observable, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onObservable2Changed(ObservableBoolean Observable, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        ObservableBoolean observable0 = null;
        TworkModel model = mModel;
        boolean thirdVisible = false;
        boolean firstVisible = false;
        boolean secondVisible = false;
        ObservableBoolean observable2 = null;
        ObservableBoolean observable1 = null;

        // 0x1f is the union of all five bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, that is a full refresh, a new model or a date-open change.
            // For example, setModel alone leaves 0x8, and 0x8 & 0x19 is nonzero, so the flag is
            // fetched again.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.getDateOpen()
                        observable0 = model.getDateOpen();
                    }
                    // Registering the current model's flag, or null, moves the listener off the
                    // flag of any previous model, so an old model no longer marks this binding
                    // dirty.
                    updateRegistration(0, observable0);

                if ((dirtyFlags & 0x19L) != 0) {
                        // A null model or a null flag leaves firstVisible false.
                        if (observable0 != null) {
                            // read model.getDateOpen().get()
                            firstVisible = observable0.get();
                        }
                }
            }
            // 0x1a = 0x10 | 0x8 | 0x2 for the second frame, mirroring the first frame's mask.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.getJobTypeOpen()
                        observable1 = model.getJobTypeOpen();
                    }
                    updateRegistration(1, observable1);

                if ((dirtyFlags & 0x1aL) != 0) {
                        if (observable1 != null) {
                            // read model.getJobTypeOpen().get()
                            secondVisible = observable1.get();
                        }
                }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 for the third frame.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.getSortOpen()
                        observable2 = model.getSortOpen();
                    }
                    updateRegistration(2, observable2);

                if ((dirtyFlags & 0x1cL) != 0) {
                        if (observable2 != null) {
                            // read model.getSortOpen().get()
                            thirdVisible = observable2.get();
                        }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Each frame is updated only when its own mask matched, so a change to one flag
            // touches only its frame; ViewAdapterKt.setVisible decides how false is shown.
            ViewAdapterKt.setVisible(thirdFrame, thirdVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewAdapterKt.setVisible(secondFrame, secondVisible);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewAdapterKt.setVisible(firstFrame, firstVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.getDateOpen()
        flag 1 (0x2L): model.getJobTypeOpen()
        flag 2 (0x4L): model.getSortOpen()
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
