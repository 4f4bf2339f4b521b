/*
 * Binds a notice item, a ConstraintLayout with a logo, a name, a title, a description and a time,
 * to one Notice. setNotice stores the notice, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the lock. When either
 * bit is set, it reads four strings from the notice and asks the notice for its push-time string,
 * using the root view's Context. It then writes the four texts and loads the logo through
 * ImageEngineAdapterKt.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorriza.base.viewBinding.bindingAdapter.ImageEngineAdapterKt;
import com.dorriza.im.BR;
import com.dorriza.im.R;
import com.dorriza.im.model.Notice;

public class ImViewItemNoticeBindingImpl extends ImViewItemNoticeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;

    static {
        // The divider line is found by its id at slot 6 and has no bound value.
        sViewsWithIds.put(R.id.line, 6);
    }

    public ImViewItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 7 covers slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ImViewItemNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.describeView.setTag(null);
        this.timeView.setTag(null);
        this.logoView2.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView2.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-refresh bit, which the 0x3 mask in executeBindings matches, so the
                // first pass writes all five views even with no notice.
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
                setNotice((Notice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The notice is stored first and the bit is set under the lock afterward, so a pass that takes
     * the lock later reads the new notice.
     */
    public void setNotice(Notice Notice) {
        this.mNotice = Notice;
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
        String noticeLogo = null;
        String noticeTitle = null;
        String noticePushTimeStrMboundView1ContextString = null;
        String noticeDescribe = null;
        String noticeName = null;
        android.content.Context mboundView1Context = null;
        // The notice is read once into a local, so every value in this pass comes from the same
        // object.
        Notice notice = mNotice;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null notice, all five strings stay null and no Context is fetched; the
                // views still receive those nulls below.
                if (notice != null) {
                    // read notice.getPushTimeStr(context)
                    mboundView1Context = getRoot().getContext();
                    noticePushTimeStrMboundView1ContextString = notice.getPushTimeStr(mboundView1Context);
                    // read notice.describe
                    noticeDescribe = notice.getDescribe();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                    // read notice.name
                    noticeName = notice.getName();
                    // read notice.logo
                    noticeLogo = notice.getLogo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.describeView, noticeDescribe);
            TextViewBindingAdapter.setText(this.timeView, noticePushTimeStrMboundView1ContextString);
            // The logo uses ImageEngineAdapterKt.loadImage with only the path varying; the other
            // arguments are fixed null, false or 0.
            ImageEngineAdapterKt.loadImage(this.logoView2, noticeLogo, null, null, false, 0, false, false);
            TextViewBindingAdapter.setText(this.nameView2, noticeName);
            TextViewBindingAdapter.setText(this.titleView, noticeTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notice
        flag 1 (0x2L): null
    flag mapping end*/
}
