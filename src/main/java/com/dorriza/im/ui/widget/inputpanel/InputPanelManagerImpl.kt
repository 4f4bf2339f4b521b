/*
 * Shows one registered panel's cell at a time inside a collapsible group, sliding it in and out.
 * show attaches the new cell, reports HidePanel then ShowPanel to the listener and animates height
 * and offset; hidePanel reverses the animation and defers teardown to clearPanel. currentPanel
 * stays set until that deferred clear runs, and back presses and outside touches both route to
 * hidePanel.
 */
package com.dorriza.im.ui.widget.inputpanel

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.dorriza.base.ktx.isTouchOutsideViews
import com.dorriza.base.utils.animateHeight
import com.dorriza.base.utils.backPressed
import com.dorriza.im.ui.widget.inputpanel.emoticon.EmoticonPanel
import com.dorriza.im.ui.widget.inputpanel.func.FunPanel
import java.lang.ref.SoftReference

class InputPanelManagerImpl(
    activity: FragmentActivity,
    private val panelGroup: ViewGroup,
    private val manager: FragmentManager
) : InputPanelManager {

    /**
     * requireActivity throws unless the fragment is attached when this runs.
     */
    constructor(fragment: Fragment, panel: ViewGroup, manager: FragmentManager) : this(
        fragment.requireActivity(),
        panel,
        manager
    )

    private val panels = mutableMapOf<String, InputPanel>()

    private val activityRef: SoftReference<FragmentActivity> = SoftReference(activity)

    /**
     * Stays non-null while a panel slides out, until clearRunnable fires.
     */
    private var currentPanel: InputPanel? = null

    //每个面板的事件监听
    private var actionListener: ((InputAction) -> Unit)? = null

    //每个面板打开、关闭的动画时长
    private var animDuration: Int = 200

    /**
     * Posted by hidePanel so the cell views stay visible during the slide-out.
     */
    private val clearRunnable = Runnable { clearPanel() }



    //宿主布局的容器
    private val container = FrameLayout(activity)

    init {


        panelGroup.addView(container)
        val param = panelGroup.layoutParams
        param.height = 0
        panelGroup.layoutParams = param

        activity.backPressed {
            if (currentPanel != null) {
                hidePanel()
            } else {
                // Disabling first keeps the re-dispatched back press from landing in this callback
                // again.
                isEnabled = false
                activity.onBackPressed()
            }
        }

        val emoticonPanel = EmoticonPanel()
        val funPanel = FunPanel()
        panels[emoticonPanel.getKey().key] = emoticonPanel
        panels[funPanel.getKey().key] = funPanel

    }

    override fun isShowing(key: InputPanelKey): Boolean {
        // True only for the same key instance, and still true while the panel slides out.
        return currentPanel?.getKey() == key
    }

    /**
     * Unknown keys throw from preparePanel before any listener is notified. A panel already
     * showing stays as it is; another one showing makes way for it (its cell is removed).
     */
    override fun show(key: InputPanelKey) {
        if (isShowing(key)) return
        // Cancels a clear left by an earlier hidePanel, which would otherwise wipe the cell
        // attached below.
        container.removeCallbacks(clearRunnable)
        currentPanel?.detach(manager)
        val panel = preparePanel(key.key)
        val current = currentPanel
        if (current != null) {
            val listener = actionListener
            listener?.let {
                HidePanel.currentKey = current.getKey()
                it(HidePanel)
            }
        }
        actionListener?.apply {
            ShowPanel.currentKey = key
            invoke(ShowPanel)
        }

        // The container slides up to 0 from the offset preparePanel set.
        panelGroup.animateHeight(panel.getHeight(), animDuration)
        container.animate().translationY(0f).duration = animDuration.toLong()
        currentPanel = panel
    }

    fun hideOnOutsideTouch(noHideInputPanelViews: List<View>, ev: MotionEvent) {
        val views = noHideInputPanelViews.toMutableList().also {
            it.add(container)
        }
        // Only finger-lift events count, and touches inside the container never hide it; with no
        // panel open, hidePanel still reports a null key.
        if (((ev.action == MotionEvent.ACTION_UP) || (ev.action == MotionEvent.ACTION_POINTER_UP))
            && isTouchOutsideViews(views, ev)
        ) {
            hidePanel()
        }

    }

    fun setActionListener(listener: ((InputAction) -> Unit)?) {
        actionListener = listener
    }


    private fun preparePanel(key: String): InputPanel {
        val panel = panels[key]
        panel?.let {
            it.createCell(manager)?.let { cell ->
                cell.setArguments(bundleOf())
                cell.attachTo(container)
                activityRef.get()?.apply {
                    cell.setOnBundleListener { bundle ->

                        val action = bundle.getParcelable<InputAction>("inputData")
                        // actionListener is read when a bundle arrives, so a later
                        // setActionListener still applies; a bundle without a parcelable
                        // "inputData" yields EmptyAction.
                        actionListener?.invoke(action ?: EmptyAction)
                    }
                }
            }
        }
        if (panel == null) {
            throw RuntimeException("找不到该面板，请通过add方法添加")
        }
        // start the container below the taller of the current and the new panel
        val current = currentPanel
        // Example: swapping a 300 px panel for a 200 px one sets translationY to 300; with nothing
        // open, a 200 px panel starts at 200.
        val offset = if (current != null && current.getHeight() > panel.getHeight()) {
            current.getHeight()
        } else {
            panel.getHeight()
        }
        container.translationY = offset * 1.0f
        return panel
    }

    override fun hidePanel(): Boolean {
        val wasShowing = currentPanel != null
        container.animate().translationY((currentPanel?.getHeight() ?: 0) * 1.0f)
            .setDuration(animDuration.toLong())

        panelGroup.animateHeight(0, animDuration)

        actionListener?.apply {
            HidePanel.currentKey = currentPanel?.getKey()
            invoke(HidePanel)
        }

        container.removeCallbacks(clearRunnable)
        // Removing first keeps a single clear pending, run once the slide-out ends.
        container.postDelayed(clearRunnable, animDuration.toLong())
        // Also true for a panel already sliding out from an earlier hide.
        return wasShowing
    }

    /**
     * Detaches and forgets the cell so the next show starts from an empty container.
     */
    private fun clearPanel() {
        container.removeAllViews()
        container.clearAnimation()
        container.clearDisappearingChildren()
        currentPanel?.detach(manager)
        currentPanel = null
    }
}
