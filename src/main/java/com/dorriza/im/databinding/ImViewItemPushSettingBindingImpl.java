/*
 * Binds one push-subscription row, with its name, group, remark, two dividers and a switch, to one
 * PushSubscribes. setPushSubscribes stores the item, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock. When
 * either bit is set, it reads four flags and four strings from the item and then derives whether
 * groupName is null. These drive the gone and invisible states, the texts and the switch's checked
 * state, and every view is rewritten on each pass.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.im.BR;
import com.dorriza.im.R;
import com.dorriza.im.model.PushSubscribes;

public class ImViewItemPushSettingBindingImpl extends ImViewItemPushSettingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final View dividerView;
    public final View remarkDividerView1;
    public final Switch subscribeSwitch2;

    static {
        // The plain view is found by its id at slot 7 and has no bound value.
        sViewsWithIds.put(R.id.view, 7);
    }

    public ImViewItemPushSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ImViewItemPushSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: remark is slot 5, group 2, name 4 and the plain
        // view 7.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[7]
            );
        this.remarkView.setTag(null);
        this.groupView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (View) bindings[1];
        this.dividerView.setTag(null);
        this.remarkDividerView1 = (View) bindings[3];
        this.remarkDividerView1.setTag(null);
        this.subscribeSwitch2 = (Switch) bindings[6];
        this.subscribeSwitch2.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which satisfies the 0x3 mask, so the first pass
                // writes all views even before an item is set.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids are ignored and reported with false.
        if (BR.primaryBindingId == variableId) {
                setPushSubscribes((PushSubscribes) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The item is stored before the bit is set under the lock, so a pass that takes the lock
     * afterward reads it.
     */
    public void setPushSubscribes(PushSubscribes PushSubscribes) {
        this.mPushSubscribes = PushSubscribes;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.primaryBindingId);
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
        boolean pushSubscribesIsSubscribes = false;
        String pushSubscribesDisplayName = null;
        String pushSubscribesGroup = null;
        // The item is read once into a local, so all eight reads in this pass come from one
        // object.
        PushSubscribes pushSubscribes = mPushSubscribes;
        boolean pushSubscribesHideGroup = false;
        String pushSubscribesGroupName = null;
        boolean pushSubscribesHideRemark = false;
        boolean pushSubscribesIsEmptyGroup = false;
        String pushSubscribesDisplayDesc = null;
        boolean pushSubscribesGroupNameNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item, every flag stays false and every string null: remark and group
                // then get false for setGone, dividerView gets false for setInvisible, and the
                // switch is unchecked.
                if (pushSubscribes != null) {
                    // read pushSubscribes.hideRemark()
                    pushSubscribesHideRemark = pushSubscribes.hideRemark();
                    // read pushSubscribes.isEmptyGroup()
                    pushSubscribesIsEmptyGroup = pushSubscribes.isEmptyGroup();
                    // read pushSubscribes.isSubscribes()
                    pushSubscribesIsSubscribes = pushSubscribes.isSubscribes();
                    // read pushSubscribes.hideGroup()
                    pushSubscribesHideGroup = pushSubscribes.hideGroup();
                    // read pushSubscribes.displayName
                    pushSubscribesDisplayName = pushSubscribes.getDisplayName();
                    // read pushSubscribes.group
                    pushSubscribesGroup = pushSubscribes.getGroup();
                    // read pushSubscribes.groupName
                    pushSubscribesGroupName = pushSubscribes.getGroupName();
                    // read pushSubscribes.displayDesc
                    pushSubscribesDisplayDesc = pushSubscribes.getDisplayDesc();
                }
                // read pushSubscribes.groupName == null
                pushSubscribesGroupNameNull = pushSubscribesGroupName == null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapterKt.setGone(this.remarkView, pushSubscribesHideRemark);
            TextViewBindingAdapter.setText(this.remarkView, pushSubscribesDisplayDesc);
            ViewAdapterKt.setGone(this.groupView, pushSubscribesHideGroup);
            // groupView shows the group value, while groupName is used only to decide the remark
            // divider.
            TextViewBindingAdapter.setText(this.groupView, pushSubscribesGroup);
            // dividerView follows isEmptyGroup, and remarkDividerView1 follows the null check on
            // groupName, so the two dividers can differ.
            ViewAdapterKt.setInvisible(this.dividerView, pushSubscribesIsEmptyGroup);
            ViewAdapterKt.setInvisible(this.remarkDividerView1, pushSubscribesGroupNameNull);
            // The switch's checked state is set from isSubscribes on every pass.
            CompoundButtonBindingAdapter.setChecked(this.subscribeSwitch2, pushSubscribesIsSubscribes);
            TextViewBindingAdapter.setText(this.nameView, pushSubscribesDisplayName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pushSubscribes
        flag 1 (0x2L): null
    flag mapping end*/
}
