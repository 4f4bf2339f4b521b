/*
 * Binds a service-message card to one ServerNotice. setNotice stores the notice, sets dirty bit
 * 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears those
 * bits under the lock and, when either bit is set, reads the two hide flags and five values from
 * the notice. It then applies the hide flags to the dynamic layout and the content view, fills the
 * text views, loads the icon and formats the creation time. Because one mask covers both bits,
 * every view is rewritten on each pass.
 */
package com.dorriza.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dorriza.base.viewBinding.bindingAdapter.ImageAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.TextAdapterKt;
import com.dorriza.base.viewBinding.bindingAdapter.ViewAdapterKt;
import com.dorriza.im.BR;
import com.dorriza.im.R;
import com.dorriza.im.model.ServerNotice;
import com.dorriza.ui.widget.DynamicLinearLayout;

import java.util.Date;

public class ImViewItemMessageCardBindingImpl extends ImViewItemMessageCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to slots 7, 8 and 9 so that mapBindings can find the service row, the
     * more icon and the button panel by id. None of these has a bound value.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView iconView;
    public final TextView nameView;

    static {
        sViewsWithIds.put(R.id.service, 7);
        sViewsWithIds.put(R.id.more, 8);
        sViewsWithIds.put(R.id.buttonPanel, 9);
    }

    public ImViewItemMessageCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 10 covers slots 0 to 9, the highest being the button panel at slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ImViewItemMessageCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: for example, the card root is slot 0 but the
        // fourth argument, and the title is slot 3 but the last argument.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[9]
            , (DynamicLinearLayout) bindings[6]
            , (TextView) bindings[5]
            , (CardView) bindings[0]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Tags are cleared only on slots 0 to 6, the views that the bind pass writes; slots 7 to 9
        // are left as they are.
        this.cardView.setTag(null);
        this.contentView.setTag(null);
        this.dynamicLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is the full-refresh bit; it satisfies the 0x3 mask in executeBindings,
                // so the first pass runs without a notice.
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
        // Other ids are not stored, and false tells the caller that this layout has no such
        // variable.
        if (BR.primaryBindingId == variableId) {
                setNotice((ServerNotice) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNotice(ServerNotice Notice) {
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
        String noticeIcon = null;
        String noticeContent = null;
        // The notice is taken into a local once, so all seven reads below come from the same
        // object.
        ServerNotice notice = mNotice;
        Date noticeCreateTime = null;
        boolean noticeHideAction = false;
        String noticeName = null;
        boolean noticeHideContent = false;
        String noticeTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null notice leaves both hide flags false and every string and the date null,
                // and these defaults are still written to the views.
                if (notice != null) {
                    // read notice.hideContent()
                    noticeHideContent = notice.hideContent();
                    // read notice.hideAction()
                    noticeHideAction = notice.hideAction();
                    // read notice.icon
                    noticeIcon = notice.getIcon();
                    // read notice.content
                    noticeContent = notice.getContent();
                    // read notice.createTime
                    noticeCreateTime = notice.getCreateTime();
                    // read notice.name
                    noticeName = notice.getName();
                    // read notice.title
                    noticeTitle = notice.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // dynamicLayout follows hideAction and contentView follows hideContent. contentView
            // also gets its text on the next line, so a hidden content view still holds the latest
            // text.
            ViewAdapterKt.setGone(this.dynamicLayout, noticeHideAction);
            ViewAdapterKt.setGone(this.contentView, noticeHideContent);
            TextViewBindingAdapter.setText(this.contentView, noticeContent);
            ImageAdapterKt.loadImage(this.iconView, noticeIcon, null, null, null, null, false, 0, 0, 0, null, null, false);
            TextViewBindingAdapter.setText(this.nameView, noticeName);
            // The format string is looked up from timeView's resources on every pass, and a null
            // createTime is passed to setDateText unchanged.
            TextAdapterKt.setDateText(this.timeView, noticeCreateTime, this.timeView.getResources().getString(R.string.im_service_time_format), false);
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
