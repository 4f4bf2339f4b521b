/*
 * Declares typed view references for a topic header, plus the Topic that a subclass reads each
 * time it rebinds. The views are a ConstraintLayout root, the name and user-count texts and a
 * user-list container.
 */
package com.dorriza.content.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorriza.content.model.Topic;

public abstract class ContentViewTopicTopBinding extends ViewDataBinding {
    public ContentViewTopicTopBinding(Object component,
                                      View view, int localFieldCount,
                                      ConstraintLayout rootLayout,
                                      FrameLayout userListLayout,
                                      TextView userCountView, TextView nameView) {
        super(component, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.userListLayout = userListLayout;
        this.userCountView = userCountView;
        this.nameView = nameView;
    }

    public final ConstraintLayout rootLayout;

    public final TextView nameView;
    public final FrameLayout userListLayout;
    public final TextView userCountView;
    /**
     * Read by the subclass in executeBindings(). The subclass's setTopic() also flags a rebind,
     * which a direct write to this field does not do.
     */
    public Topic topic;
}
