/*
 * Builds an input panel manager tied to a fragment and its child fragment manager, sets its action
 * listener and, when the host activity is a BaseActivity, routes its touches to
 * hideOnOutsideTouch; both hide helpers call hidePanel.
 */
package com.dorriza.im.ktx

import androidx.fragment.app.Fragment
import android.view.ViewGroup
import com.dorriza.base.ui.activies.BaseActivity
import com.dorriza.im.ui.widget.inputpanel.InputAction
import com.dorriza.im.ui.widget.inputpanel.InputPanelManager
import com.dorriza.im.ui.widget.inputpanel.InputPanelManagerImpl

fun Fragment.getInputPanelManager(
    panel: ViewGroup,
    action: ((InputAction) -> Unit)?
): InputPanelManager {
    return InputPanelManagerImpl(this, panel, childFragmentManager).apply {
        setActionListener(action)
        (activity as? BaseActivity)?.setTouchDispatchCallback(this::hideOnOutsideTouch)
    }
}

/**
 * Hides the open panel.
 */
fun InputPanelManager.hideInputPanel() {
    hidePanel()
}

fun InputPanelManager.dismissPanel() {
    hidePanel()
}
