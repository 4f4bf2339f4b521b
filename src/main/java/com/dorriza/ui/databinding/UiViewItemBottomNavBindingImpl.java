/*
 * Binds a bottom navigation item from five variables: NavData (dirty bit 0x1), unselected color
 * 0x2, selected color 0x4, enabled 0x8 and selected 0x10; invalidateAll sets 0x20. Each setter
 * stores its value, sets its bit and requests a rebind. executeBindings snapshots and clears the
 * flags, then runs only the updates whose inputs changed. The icon updates on any change, the
 * label's text and visibility on NavData, the label style on either color, and the badge on
 * NavData or the unselected color.
 */
package com.dorriza.ui.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dorriza.ui.BR;
import com.dorriza.ui.model.NavData;

public class UiViewItemBottomNavBindingImpl extends UiViewItemBottomNavBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    public long mDirtyFlags = -1L;

    public UiViewItemBottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots, all found by binding tag: root layout 0, icon 1, label 2, badge 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public UiViewItemBottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.navText.setTag(null);
        this.badge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits above the five variable bits and is included in every mask in
                // executeBindings, so a full invalidate refreshes every view.
                mDirtyFlags = 0x20L;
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
        // NavData is registered under BR.item; each remaining id maps to the setter of the same
        // name.
        if (BR.item == variableId) {
            setNavData((NavData) variable);
        }
        else if (BR.unselectedColor == variableId) {
            setUnselectedColor((Integer) variable);
        }
        else if (BR.selectedColor == variableId) {
            setSelectedColor((Integer) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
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
    public void setNavData(NavData NavData) {
        this.mNavData = NavData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setUnselectedColor(Integer UnselectedColor) {
        this.mUnselectedColor = UnselectedColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.unselectedColor);
        super.requestRebind();
    }

    @Override
    public void setSelectedColor(Integer SelectedColor) {
        this.mSelectedColor = SelectedColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selectedColor);
        super.requestRebind();
    }

    public void setEnabled(Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    public void setSelected(Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.selected);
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
        com.dorriza.ui.model.NavData navData = mNavData;
        java.lang.Integer unselectedColor = mUnselectedColor;
        java.lang.Boolean enabled = mEnabled;
        java.lang.Boolean selected = mSelected;
        java.lang.Integer selectedColor = mSelectedColor;
        int navDataUnReadCount = 0;
        java.lang.String navDataGetTitle = null;
        boolean enabledUnboxed = false;
        boolean navDataTitleEmpty = false;
        java.lang.Integer enabledSelectedColor = null;

        if ((dirtyFlags & 0x3fL) != 0) {
                if (navData != null) {
                    navDataGetTitle = navData.getTitle();
                }
                // A null enabled unboxes to false, which makes the color passed to bindIcon null.
                enabledUnboxed = ViewDataBinding.safeUnbox(enabled);
                if((dirtyFlags & 0x3fL) != 0) {
                    if(enabledUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // 0x21 means NavData changed or a full invalidate; only the label block depends on
                // the title being empty.
                if ((dirtyFlags & 0x21L) != 0) {
                    navDataTitleEmpty = TextUtils.isEmpty(navDataGetTitle);
                }
                // Uses the same 0x23 mask as the badge block below; a null NavData leaves the
                // count at 0.
                if ((dirtyFlags & 0x23L) != 0 && navData != null) {
                    navDataUnReadCount = navData.getUnReadCount();
                }

                // the selected color is only passed on while enabled
                enabledSelectedColor = enabledUnboxed ? selectedColor : null;
        }
        // bindIcon gets the raw selected flag together with the color gated by enabled, so with
        // enabled false and selected true it receives true and a null color; this is also the only
        // update an enabled change triggers.
        if ((dirtyFlags & 0x3fL) != 0) {
            com.dorriza.ui.DataBindingAdapterKt.bindIcon(this.icon, unselectedColor, selected, enabledSelectedColor, navDataGetTitle);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt.setGone(this.navText, navDataTitleEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navText, navDataGetTitle);
        }
        // 0x26 covers only the two colors and a full invalidate, so a NavData, enabled or selected
        // change alone does not restyle the label.
        if ((dirtyFlags & 0x26L) != 0) {
            com.dorriza.ui.DataBindingAdapterKt.setTextStyle(this.navText, selectedColor, unselectedColor);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The badge also receives the unselected color and the title, which is why 0x2 is part
            // of its mask.
            com.dorriza.ui.DataBindingAdapterKt.setBadgeCount(this.badge, navDataUnReadCount, unselectedColor, navDataGetTitle);
        }
    }

}
