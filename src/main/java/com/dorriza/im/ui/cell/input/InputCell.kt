/*
 * Runs a chat input bar made of a text field, send and add buttons, an emoticon toggle, a voice
 * switch, and a panel area below the bar that holds the keyboard's space, an emoticon panel or a
 * function panel. InputModel flags tie these together: emojiVisible follows the keyboard,
 * sendVisible marks the emoticon panel and moreVisible marks the function panel. When the keyboard
 * is down, a button tap shows its panel at once. When the keyboard is up, the tap sets a flag and
 * hides the keyboard, and keyBoardHeight opens the flagged panel once the height drops to zero.
 * Typed text and panel content go out as ContentAction values to the single listener, and each
 * keyboard height change is also published on actionEvents.
 */
package com.dorriza.im.ui.cell.input

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.deleteSpanAtCursor
import com.dorriza.base.ktx.getStringOf
import com.dorriza.base.ktx.navigationBar
import com.dorriza.base.ktx.observeBoolean
import com.dorriza.base.ktx.openRouteForResultFromFragment
import com.dorriza.base.ktx.sendBroadcast
import com.dorriza.base.ktx.setCellLayout
import com.dorriza.base.ktx.setOnApplyWindowInsets
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.statusBar
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.utils.animateHeight
import com.dorriza.base.utils.animateWidth
import com.dorriza.base.utils.hideKeyboard
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.base.utils.showKeyboard
import com.dorriza.im.R
import com.dorriza.im.ktx.getInputPanelManager
import com.dorriza.im.ktx.dismissPanel
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.ktx.hideInputPanel
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.ui.widget.inputpanel.AddEmojiAction
import com.dorriza.im.ui.widget.inputpanel.ContentAction
import com.dorriza.im.ui.widget.inputpanel.DeleteEditAction
import com.dorriza.im.ui.widget.inputpanel.EmoticonKey
import com.dorriza.im.ui.widget.inputpanel.FunctionKey
import com.dorriza.im.ui.widget.inputpanel.HidePanel
import com.dorriza.im.ui.widget.inputpanel.InputAction
import com.dorriza.im.ui.widget.inputpanel.OpenPanelAction
import com.dorriza.im.ui.widget.inputpanel.ShowPanel
import com.dorriza.ui.ktx.findCellView

class InputCell : BaseCell() {

    init {
        setCellLayout(R.layout.im_cell_input)
    }

    /**
     * Shared by every handler below: click handlers, the panel callback and keyBoardHeight all
     * read and write these flags.
     */
    val viewModel by viewModels<InputModel>()
    /**
     * Each view below is used only through ?., so a view that is absent just skips its part of the
     * handling.
     */
    val editText by findCellView<EditText>(R.id.im_content)


    val sendButton by findCellView<View>(R.id.im_input_send)

    val addButton by findCellView<View>(R.id.im_input_add)

    val changeVoiceButton by findCellView<View>(R.id.im_change_voice)

    val voiceButton by findCellView<View>(R.id.im_voice_but)

    val emoticonButton by findCellView<ImageView>(R.id.im_input_emoticon)

    val inputPanelLayout by findCellView<FrameLayout>(R.id.im_input_panel)

    /**
     * Holds one listener only, so a later setOnInputActionListener call replaces the earlier one,
     * and actions raised before any call are dropped.
     */
    private var actionListener: ((action: InputAction) -> Unit)? = null

    /**
     * Built on first use, which is the first show or hide call from a tap or from keyBoardHeight;
     * the !! throws at that point if the panel view is absent.
     */
    private val panelManager by lazy {
        getInputPanelManager(inputPanelLayout!!) { action ->
            when (action) {
                is ShowPanel -> {
                    val isEmoji = action.currentKey == EmoticonKey
                    // The panel takes the keyboard's place: opening one with the keyboard up
                    // switches from the keyboard to that panel and clears keyboardVisible.
                    if (viewModel.keyboardVisible) {
                        //已出现键盘= 切换Key
                        viewModel.keyboardVisible = false
                    }
                    // Only the emoticon panel sets sendVisible to true, and the observer in
                    // onCreateContent then swaps the emoticon button to the keyboard icon.
                    viewModel.sendVisible.set(isEmoji)
                    // Opening one panel clears the other panel's flag. For example, showing
                    // FunctionKey leaves sendVisible false and moreVisible true.
                    viewModel.moreVisible.set(action.currentKey == FunctionKey)
                    actionListener?.invoke(OpenPanelAction)
                }
                is HidePanel -> {
                    // Hiding clears only the flag of the key being hidden and leaves the other
                    // flag as it is.
                    val isEmoji = action.currentKey == EmoticonKey
                    if (isEmoji) {
                        viewModel.sendVisible.set(false)
                    }
                    if (action.currentKey == FunctionKey) {
                        viewModel.moreVisible.set(false)
                    }
                }
                is AddEmojiAction -> {
                    editText?.apply {
                        // The emoji goes in at selectionStart without replacing a selection. With
                        // "hi" and the cursor at 1, it lands between the two letters.
                        val start = selectionStart
                        this.text.insert(start, action.emoji)
                    }
                }
                is DeleteEditAction -> {
                    editText?.apply {
                        deleteSpanAtCursor(this)
                    }
                }
                is ContentAction -> {
                    // Panel content takes the same route to the listener as typed text does.
                    dispatchContentAction(action)
                }

            }

        }
    }

    /**
     * Layout changes of the input bar (keyboard or panel opened), for the page to follow.
     */
    val actionEvents = MutableLiveData<Bundle>()

    private fun sendLayoutChange(bundle: Bundle) {
        // Uses LiveData's value setter, so it must run on the main thread, and observers see only
        // the latest bundle.
        actionEvents.value = bundle
    }

    fun setOnInputActionListener(body: (action: InputAction) -> Unit) {
        actionListener = body
    }

    fun dispatchContentAction(action: ContentAction) {
        actionListener?.invoke(action)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateContent(rootView: View, savedInstanceState: Bundle?) {
        // inputEnabled comes from onReceiveExtra. When it is false, the window's inset handling is
        // left untouched.
        if (viewModel.inputEnabled) {
            requireActivity().window.apply {
                // Content now draws under the system bars, so the insets are applied as padding.
                // Left padding is kept, the top comes from the status bar, and the right and
                // bottom come from the navigation bar.
                WindowCompat.setDecorFitsSystemWindows(this, false)
                // Pad the content view for the status and navigation bars
                requireActivity().findContentView()
                    .setOnApplyWindowInsets { view, windowInsets ->
                        val statusBarInsets =
                            windowInsets.getInsets(statusBar())
                        val navigationBarInsets =
                            windowInsets.getInsets(navigationBar())
                        view.setPadding(
                            view.paddingLeft,
                            statusBarInsets.top,
                            navigationBarInsets.right,
                            navigationBarInsets.bottom
                        )
                    }
            }
        }

        // The keyboard icon shows while the emoticon panel flag is set and the face icon shows
        // otherwise, so the button always offers the other input mode.
        viewModel.sendVisible.observeBoolean(this) { select ->
            emoticonButton?.apply {
                setImageResource(if (select == true) R.drawable.im_ic_keyboard_button else R.drawable.im_ic_face_button)
            }
        }

        // Tapping the text field, the add button or the emoticon button sets voiceVisible false,
        // which hides the voice button here.
        viewModel.voiceVisible.observeBoolean(this) { select ->
            voiceButton?.apply {
                isVisible = select == true
            }
        }
        // Every keyboard height change goes to keyBoardHeight, which sizes the panel area and
        // swaps panels.
        observeKeyboard(::keyBoardHeight)
        viewModel.apply {
            addButton?.apply {
                // A duration of 1 ms puts the send button into its hidden state almost at once
                // when the view is created.
                hideSend(1L)
            }
            editText?.apply {
                setThrottledClick {
                    voiceVisible.set(false)
                }
                addTextChangedListener(object : TextWatcher {
                    private var inserted = false

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Records whether the last change added characters, so a deletion that
                        // leaves '@' before the cursor does not open the picker again.
                        inserted = count > 0
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Checks the character just before the cursor. Typing "hi @" leaves
                        // selectionStart at 4, and index 3 holds '@', so the mention page opens;
                        // its result callback is empty.
                        val lastIndex = selectionStart - 1
                        if (inserted && lastIndex >= 0 && s?.get(lastIndex) == '@') {
                            openRouteForResultFromFragment("/message/mention-select-page") {

                            }
                        }
                        // Runs after every change: empty text brings back the add button, and any
                        // other text shows the send button.
                        if (s.isNullOrEmpty()) {
                            if (addButton != null) {
                                hideSend()
                            }
                        } else {
                            showSendButton()
                        }
                    }


                })
            }
            sendButton?.apply {
                setThrottledClick {
                    editText?.text.toString().apply {
                        if (isNotEmpty()) {
                            // Uses the type registered for TextMessage, or "text" if there is
                            // none. The same string serves as bundle key and action type, giving a
                            // bundle like {"text": "hello"}.
                            val textMessageType = getMessageType(TextMessage::class) ?: "text"
                            dispatchContentAction(
                                ContentAction(
                                    bundleOf(textMessageType to this),
                                    textMessageType
                                )
                            )
                        } else {
                            showToast(getStringOf(R.string.im_send_empty_tips))
                        }
                    }
                    // Cleared in both branches. Clearing fires the watcher, which then hides the
                    // send button.
                    editText?.setText("")
                }
            }
            addButton?.apply {
                setThrottledClick {
                    voiceVisible.set(false)
                    // The add button has three states. A tap with more showing closes it and brings
                    // the keyboard back. With the keyboard up it marks more as visible and closes the
                    // keyboard, whose place the function panel then takes. Otherwise it shows the
                    // function panel.
                    if (moreVisible.get()) {
                        panelManager.dismissPanel()
                        editText?.run { showKeyboard() }
                    } else {
                        if (emojiVisible.get()) {
                            // Only the flag is set here. The function panel opens from
                            // keyBoardHeight once the keyboard reports height zero.
                            moreVisible.set(true)
                            editText?.run {
                                hideKeyboard()
                            }
                        } else {
                            panelManager.show(FunctionKey)
                        }
                    }

                }
            }
            changeVoiceButton?.apply {
                setThrottledClick {
                    // Leaving voice mode for text does not hide the keyboard, but entering it
                    // does. The check reads voiceVisible before the flip, so it is false when
                    // entering voice mode.
                    if (!voiceVisible.get()) {
                        editText?.run { hideKeyboard() }
                    }
                    voiceVisible.set(!voiceVisible.get())
                }
            }
            voiceButton?.apply {
                // The touch listener returns false, so the view's own touch handling still runs.
                // Being clickable makes that handling accept ACTION_DOWN, which keeps UP and
                // CANCEL coming to this listener.
                isClickable = true
                // Tell the chat page when voice recording starts (down) and ends (up)
                setOnTouchListener { _, event ->
                    when (event.action) {
                        // DOWN reports the start. UP and ACTION_CANCEL, for example when a
                        // parent takes the gesture, both send the "end" broadcast.
                        MotionEvent.ACTION_DOWN -> {
                            sendBroadcast("EVENT_CHAT_FUNCTION") {
                                putString("action", "voice")
                                putString("voice", "start")
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            sendBroadcast("EVENT_CHAT_FUNCTION") {
                                putString("action", "voice")
                                putString("voice", "end")
                            }
                        }

                    }
                    // Not consuming the event lets pressed state and click handling carry on as
                    // normal.
                    false
                }
            }

            emoticonButton?.apply {
                setThrottledClick {
                    voiceVisible.set(false)
                    // Mirrors the add button. With the emoticon panel open, it hides the panel and
                    // raises the keyboard. With the keyboard up, it sets sendVisible and hides the
                    // keyboard so keyBoardHeight opens the panel. Otherwise it shows the panel
                    // directly.
                    if (sendVisible.get()) {
                        panelManager.hideInputPanel()
                        editText?.run { showKeyboard() }
                    } else {
                        if (emojiVisible.get()) {
                            sendVisible.set(true)
                            editText?.run {
                                hideKeyboard()
                            }

                        } else {
                            panelManager.show(EmoticonKey)
                        }
                    }

                }
            }
        }

    }


    /**
     * Takes the keyboard height, with 0 meaning hidden. A height of 800 grows the panel area to
     * 800 over 200 ms and clears both panel flags. At 0, a set flag opens its panel in the freed
     * space; with no flag set, the area collapses over 100 ms.
     */
    private fun keyBoardHeight(height: Int) {
        // Sent on every change, including the drop to zero, always with the same bundle.
        sendLayoutChange(bundleOf("layoutChange" to true))
        // emojiVisible is the keyboard-up flag that the emoticon and add taps check.
        viewModel.emojiVisible.set(height > 0)
        if (height > 0) {
            // The listener hears about the keyboard appearing in the same way as a panel opening.
            actionListener?.invoke(OpenPanelAction)
        }
        if (height != 0) {
            inputPanelLayout?.apply {
                // The area takes the keyboard's height, so a panel opened after the keyboard
                // closes fills the same space.
                this.animateHeight(
                    height, 200
                )
            }
            viewModel.moreVisible.set(false)
            viewModel.sendVisible.set(false)
            // keyboardVisible is set only when hidePanel returns false and the flag is not already
            // set.
            if (!panelManager.hidePanel() && !viewModel.keyboardVisible) {
                viewModel.keyboardVisible = true
            }
        } else if (viewModel.sendVisible.get()) {
            // sendVisible is checked first, so the emoticon panel wins if both flags are set.
            panelManager.show(EmoticonKey)
        } else if (viewModel.moreVisible.get()) {
            panelManager.show(FunctionKey)
        } else {
            inputPanelLayout?.animateHeight(0, 100)
        }
    }

    /**
     * Fades the add button out, then shows the send button, fades it in and widens it to 55 dp,
     * all over 200 ms. Nothing happens without the add button.
     */
    private fun showSendButton() {
        addButton?.let {
            it.animate().alpha(0f).setDuration(200)
        }
        addButton?.apply {
            sendButton?.apply {
                this.isVisible = true
                this.animate().alpha(1f).setDuration(200)
                this.animateWidth(intDpToPixels(55), 200)
            }
        }
    }

    /**
     * The reverse of showSendButton. The send button fades out and shrinks to 25 dp, and it is set
     * to GONE only after the same duration, so the animation can finish first.
     */
    fun hideSend(duration: Long = 200) {

        addButton?.let {
            it.animate().alpha(1f).setDuration(duration)
        }
        addButton?.apply {
            sendButton?.let {

                it.animate().alpha(0f).setDuration(duration)
                it.animateWidth(intDpToPixels(25), duration.toInt())
                it.postDelayed({
                    it.visibility = View.GONE
                }, duration)
            }
        }

    }

    fun Activity.findContentView(): FrameLayout {
        // Returns the decor view's content container. The cast throws if that view is not a
        // FrameLayout.
        return window.decorView.findViewById(android.R.id.content) as FrameLayout
    }

    /**
     * Appends the views in a fixed order (send, add, emoticon, text field), skipping any that are
     * absent, and never clears the list first.
     */
    fun collectViews(list: MutableList<View>) {
        sendButton?.apply { list.add(this) }
        addButton?.apply { list.add(this) }
        emoticonButton?.apply { list.add(this) }
        editText?.apply { list.add(this) }
    }

    override fun onReceiveExtra(bundle: Bundle) {
        super.onReceiveExtra(bundle)
        // A missing key leaves inputEnabled at true, which keeps the inset handling in
        // onCreateContent.
        viewModel.inputEnabled = bundle.getBoolean("shouldControlStatusBar", true)
    }

}
