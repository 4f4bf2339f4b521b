/*
 * Chat screen: reads session and target ids from the arguments, resolves or creates the session,
 * then streams paged messages into a reversed list and turns input-panel actions into sends
 * through the view model. ChatEvent is registered as a broadcast receiver in onCreate and
 * unregistered in onDestroy, and relays image resizes, voice start and end, and local push events
 * back through a soft reference. The voice panel needs the RECORD_AUDIO permission under request
 * code 18 and is hidden while the window lacks focus. The chatReady flag links content actions to
 * the load-state listener, so the list scrolls to the newest message once after the refresh that
 * follows a send.
 */
package com.dorriza.im.ui.fragment.chat

import android.Manifest
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.comm.broadcast.BaseEvent
import com.dorriza.base.ktx.addChildCell
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.navigateBack
import com.dorriza.base.ktx.registerReceiver
import com.dorriza.base.ktx.removeRegexMatches
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.ktx.unregisterReceiver
import com.dorriza.base.power.push.dispatchExtra
import com.dorriza.im.R
import com.dorriza.im.chat.upload.ImageUploadEvent
import com.dorriza.im.databinding.ImFragmentChatBinding
import com.dorriza.im.ktx.attach
import com.dorriza.im.ktx.clearCurrentSession
import com.dorriza.im.ktx.getMessageType
import com.dorriza.im.ktx.setCurrentSession
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.model.chat.message.MessageContent
import com.dorriza.im.model.chat.message.TextMessage
import com.dorriza.im.model.type.ClickType
import com.dorriza.im.ui.cell.input.InputCell
import com.dorriza.im.ui.widget.inputpanel.ContentAction
import com.dorriza.im.ui.widget.inputpanel.OpenPanelAction
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.SoftReference
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

/**
 * Im 聊天界面
 */
@AndroidEntryPoint
open class ImChatFragment : Hilt_ImChatFragment() {
    /**
     * Fragment-scoped view model that holds chatId, targetId, type and the chat and upload
     * managers every flow below reads.
     */
    val chatModel by viewModels<ImChatModel>()

    val binding by dataBinding<ImFragmentChatBinding>(R.layout.im_fragment_chat)
    val background by findFragmentView<View>(R.id.im_chat_background) // 背景 view
    val backView by findFragmentView<View>(R.id.im_chat_back) // 返回按钮
        val titleView by findFragmentView<TextView>(R.id.im_chat_title) // 聊天标题
    val actionBar by findFragmentView<View>(R.id.im_chat_action_bar) // 标题栏
    val actionRight by findFragmentView<FrameLayout>(R.id.im_chat_action_right) // 聊天右侧按钮
    val allOther by findFragmentView<View>(R.id.im_chat_all_other) // 默认聊天右侧内容
    /**
     * Nullable, like the other views, so every use goes through a safe call.
     */
    val chatList: RecyclerView? by findFragmentView(R.id.im_chat) // im消息列表
    val bottomContainer: ViewGroup? by findFragmentView(R.id.im_chat_bottom)

    /**
     * Inflated once without a parent, then added to and removed from otherPanel, so the same
     * instance is reused for each show and hide.
     */
    val voicePanel by lazy {
        layoutInflater.inflate(R.layout.im_voice_panel, null, false)
    }

    /**
     * Scrolls to the newest message on each global layout where the list and chatPanel have equal
     * measured heights, and removes itself after the fifth such match. Layouts with differing
     * heights don't count, so the listener stays attached until five matching layouts have
     * happened.
     */
    fun waitForLayoutSettle() {
        chatList?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            var layoutCount = 0
            override fun onGlobalLayout() {
                if (chatList?.measuredHeight == chatPanel?.measuredHeight) {
                    this@ImChatFragment.scrollToLatest()
                    layoutCount++
                    if (layoutCount == 5) {
                        chatList?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    }
                }
            }
        })
    }

    /**
     * The adapter gets the fragment only through a SoftReference, plus the view model's
     * chatManager.
     */
    val adapter by lazy {
        ImChatAdapter(SoftReference(this), chatModel.chatManager)
    }

    val event by lazy {
        ChatEvent(SoftReference(this))
    }

    /**
     * Default sending: only a call with exactly one content is sent, suspended until the lifecycle
     * is at least CREATED. Calls with zero or several contents do nothing here, and subclasses may
     * override this to handle them.
     */
    open fun onInputPanelCallBack(vararg messageContent: MessageContent) {
        if (messageContent.size == 1) {
            lifecycleScope.launchWhenCreated {
                chatModel.send(messageContent.single())
            }
        }
    }

    protected val chatPanel: ViewGroup? by findFragmentView(R.id.chatPanel)
    /**
     * With reverseLayout set, adapter position 0 is the newest message, shown at the bottom.
     */
    fun scrollToLatest() {
        chatList?.scrollToPosition(0)
    }

    fun showVoicePanel() {
        // Request code 18 must match the case in requirePermissions. The parent check keeps the
        // view from being added twice, which addView rejects for a child that already has a
        // parent.
        if (hasPermissions(18)) {
            if (voicePanel.parent == null) {
                binding?.otherPanel?.addView(voicePanel)
            }
        } else {
            requestMissingPermissions()
        }
    }

    fun hideVoicePanel() {
        binding?.otherPanel?.removeView(voicePanel)
    }

    /**
     * Maps code 18 to RECORD_AUDIO and passes any other code to the superclass.
     */
    override fun requirePermissions(requestCode: Int): Array<String> {
        return when (requestCode) {
            18 -> arrayOf(Manifest.permission.RECORD_AUDIO)
            else -> super.requirePermissions(requestCode)
        }
    }

    @CallSuper
    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        backView?.setThrottledClick {
            navigateBack()
        }

        // A null user sets a null title, which leaves the title blank.
        chatModel.onUserLoaded = {
            titleView?.text = it?.nickname
        }

        chatList?.apply {
            // A reversed vertical layout keeps the newest item at position 0 and anchors the list
            // to the bottom.
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
                reverseLayout = true
            }
        }
        chatList?.adapter = adapter

        // chatId is read only after resolveTarget completes, so the upload event and the message
        // flow see whatever value session creation or target lookup leaves. chatId 0 means no
        // session yet, so one is created.
        lifecycleScope.launchWhenCreated {
            val resolveTarget = async {
                if (chatModel.chatId == 0L) {
                    chatModel.createSession()
                } else {
                    chatModel.getTargetIdAndLoadInfo(chatModel.chatId.toString())
                }
            }
            resolveTarget.await() // 先获取targetId
            chatModel.uploadManager.addAfterUploadEvent(
                ImageUploadEvent(
                    chatModel.chatId.toString(),
                    chatModel.uploadManager,
                    chatModel.chatManager
                )
            )

            chatModel.notifyChats()

            // collect suspends for as long as the scope lives, passing each new PagingData to the
            // adapter.
            chatModel.getMessagesFlow().collect {
                adapter.submitData(it)
            }
        }

        waitForLayoutSettle()

        // 刷新完成后滚动到最新消息
        adapter.addLoadStateListener {
            // chatReady is set by content actions. The first refresh that ends in NotLoading
            // afterwards scrolls and clears the flag, so each send scrolls only once.
            if (it.refresh is LoadState.NotLoading && chatModel.chatReady) {
                scrollToLatest()
                chatModel.chatReady = false
            }
        }

        (addChildCell(inputCellType) as? InputCell)?.apply {
            // The cell reports layout changes, such as the keyboard or a panel resizing it, under
            // the "layoutChange" key.
            actionEvents.observe(this@ImChatFragment) {
                if (it.getBoolean("layoutChange")) {
                    scrollToLatest()
                }
            }
            attach(bottomContainer) { action ->
                if (action is ContentAction) {
                    chatModel.chatReady = true
                    // Images arrive as a parcelable array keyed by ImageMessage's type name, or
                    // "image" when that name is null. A missing or differently typed array gives
                    // an empty array, and nothing is sent.
                    if (action.type == ImageMessage::class.getMessageType()) {
                        val images =
                            action.content.getParcelableArray(ImageMessage::class.getMessageType() ?: "image") as? Array<ImageMessage>
                                ?: emptyArray()

                        if (images.isNotEmpty()) {
                            this.lifecycleScope.launchWhenCreated {
                                // The keys of the map that createImageChat returns are uploaded
                                // under "im", and the whole map goes along as JSON args.
                                chatModel.createImageChat(images).apply {
                                    chatModel.uploadManager.uploadFiles(
                                        this.keys.toTypedArray(),
                                        "im",
                                        encryptKey = "image",
                                        args = JSONObject(this)
                                    )
                                }
                            }
                            // The spread passes every image, so the default onInputPanelCallBack
                            // sends only when exactly one image was picked.
                            onInputPanelCallBack(*images)
                        }
                    } else {
                        val content = chatModel.chatManager.createMessage(action)
                        // Text that is empty once removeRegexMatches has run shows a toast instead
                        // of being sent. return@attach leaves only this action callback.
                        if (content is TextMessage
                            && content.content
                                .removeRegexMatches()
                                .isEmpty()
                        ) {
                            // 空文本提示不发
                            showToast(stringOf(R.string.im_send_empty_tips))
                            return@attach
                        }
                        // Actions that createMessage can't turn into content (null) are dropped.
                        if (content != null) {
                            // 消息上传保存开放出去给开发者处理
                            onInputPanelCallBack(content)
                        }
                    }
                } else if (action is OpenPanelAction) {
                    scrollToLatest()
                }
            }
        }

        /**
         * 窗口失去焦点时隐藏语音面板
         */
        lifecycleScope.launchWhenCreated {
            // This loop polls window focus on Default every 200 ms until the lifecycle scope is
            // cancelled. Hiding the panel needs the Main thread.
            launch(Dispatchers.Default) {
                while (isActive) {
                    // A null activity makes the comparison false, so a detached fragment never
                    // hides the panel.
                    if (activity?.hasWindowFocus() == false) {
                        withContext(Dispatchers.Main) {
                            hideVoicePanel()
                        }
                    }
                    delay(200)
                }
            }
        }
    }

    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        chatModel.chatId = extra.getLong("sessionId", 0)
        // targetId is read as an Int first and, if that gives 0, as a Long, so callers may store
        // either type. Bundle returns the default for a key of the other type.
        chatModel.targetId = extra.getInt("targetId", 0).toLong()
        if (chatModel.targetId == 0L) {
            chatModel.targetId = extra.getLong("targetId", 0)
        }
        // An empty "type" falls back to "targetType", then to "user".
        chatModel.type = extra.getString("type", "")
        if (chatModel.type.isEmpty()) {
            chatModel.type = extra.getString("targetType", "user")
        }
    }

    @CallSuper
    protected open fun onVoiceAction(action: String) {
        // Only "start" and "end" are acted on, and any other string is ignored.
        if (action == "start") {
            showVoicePanel()
        } else if (action == "end") {
            hideVoicePanel()
        }
    }

    /**
     * Registered in onCreate and removed in onDestroy, so broadcasts arrive for the whole fragment
     * lifetime, even while its view is stopped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter().apply {
            addAction("JB_LOCAL_PUSH_EVENT")
            addAction("image_height_change")
            addAction("EVENT_CHAT_FUNCTION")
        }
        registerReceiver(event, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(event)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the session is marked current only while the screen is resumed.
        clearCurrentSession()
    }

    override fun onResume() {
        super.onResume()

        // A chatId of 0 means the session isn't resolved yet, so it is neither marked current nor
        // refreshed.
        if (chatModel.chatId != 0L) {
            setCurrentSession(chatModel.chatId.toString())
            chatModel.notifyChats()
        }
    }

    /**
     * 对外自定义输入cell
     */
    protected open val inputCellType: KClass<out InputCell> get() = InputCell::class

    /**
     * Default returns false, so subclasses add click handling on top of this.
     */
    @CallSuper
    public open fun handleClickType(type: ClickType, position: Int): Boolean {
        return false
    }

    /**
     * The SoftReference lets the fragment be reclaimed. When get() returns null, every event is
     * dropped.
     */
    class ChatEvent(val imChatFragment: SoftReference<ImChatFragment>) :
        BaseEvent<ImChatFragment>() {
        override fun onEvent(action: String, data: Bundle) {
            when (action) {
                "image_height_change" -> {
                    val position: Int = data.getInt("position")
                    imChatFragment.get()?.apply {
                        // The list scrolls only if the resized image is at the first visible
                        // position, the bottom of the reversed list. If the layout manager is missing, 0 is compared instead.
                        if (position == ((chatList?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0)) {
                            scrollToLatest()
                        }
                    }
                }
                "EVENT_CHAT_FUNCTION" -> {
                    // Voice events need action "voice". A missing "voice" value becomes "", which
                    // onVoiceAction ignores.
                    if (data.getString("action") == "voice") {
                        val voiceAction = data.getString("voice") ?: ""
                        imChatFragment.get()?.onVoiceAction(voiceAction)
                    }
                }
                "JB_LOCAL_PUSH_EVENT" -> {
                    dispatchExtra(data) { targetType, extra ->
                        when (targetType) {
                            "chat" -> {
                                val chatModel = imChatFragment.get()?.chatModel
                                val targetPath = extra["targetPath"]
                                val sessionId = (extra["sessionId"] ?: Uri.parse(targetPath)
                                    .getQueryParameter("sessionId"))
                                if (sessionId == chatModel?.chatId.toString()) {
                                    chatModel?.notifyChats()
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
