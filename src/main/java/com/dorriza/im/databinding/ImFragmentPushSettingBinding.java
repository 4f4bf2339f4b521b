/*
 * Adds nothing to ViewDataBinding: the push settings layout has no id'd views, so only the root is
 * kept.
 */
package com.dorriza.im.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for im_fragment_push_setting. Push subscription settings page.
 */
public abstract class ImFragmentPushSettingBinding extends ViewDataBinding {

    public ImFragmentPushSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
