/*
 * Shows the user's sessions as a paged list, opens a chat or a session's own target path on tap,
 * and confirms deletion through a dialog. Paged data from SessionModel is collected into
 * ImSessionAdapter, and each finished refresh asks the model for a session count to show or hide
 * the empty view. On every resume, and on each local push broadcast whose target type is "chat",
 * receiverData sets a receiving title, connects, pulls remote sessions and then restores the
 * normal title. The broadcast receiver is registered in onCreate, unregistered in onDestroy, and
 * reaches the fragment through a SoftReference.
 */
package com.dorriza.im.ui.fragment.session

import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.buildPagePath
import com.dorriza.base.comm.broadcast.BaseEvent
import com.dorriza.base.ktx.buildUri
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.launchInLifecycle
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.observeLifecycle
import com.dorriza.base.ktx.registerReceiver
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.safeWithBackground
import com.dorriza.base.ktx.sendEvent
import com.dorriza.base.ktx.setLayoutRes
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showEmpty
import com.dorriza.base.ktx.setTitle
import com.dorriza.base.ktx.setContent
import com.dorriza.base.ktx.setOnConfirm
import com.dorriza.base.ktx.stringOf
import com.dorriza.base.ktx.unregisterReceiver
import com.dorriza.base.model.api.observeResource
import com.dorriza.base.power.push.dispatchExtra
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.base.utils.AppBarScrollListener
import com.dorriza.im.R
import com.dorriza.im.model.Session
import com.dorriza.im.model.type.SessionType
import com.dorriza.ui.fragment.baseAppBar.viewpager.BaseAppBarFragment
import com.dorriza.ui.ktx.findFragmentView
import java.lang.ref.SoftReference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

open class ImSessionListFragment : Hilt_ImSessionListFragment() {

    val sessionModel by viewModels<SessionModel>()

    init {
        setLayoutRes(R.layout.im_fragment_list)
    }

    val recyclerView: RecyclerView? by findFragmentView(R.id.recycler)

    val emptyView : ViewGroup? by findFragmentView(R.id.empty)

    /**
     * Built lazily so the click handlers bound for each row can call back into this fragment; the
     * third lambda argument is ignored.
     */
    val adapter : ImSessionAdapter by lazy {
         ImSessionAdapter { bind, session, _ ->
             bind.rootLayout1.setThrottledClick {
                 // A null session yields a null target type, so it falls into the else branch,
                 // which returns at once.
                 when(session?.targetType){
                     SessionType.user,SessionType.sys_user->{
                         // User and system-user sessions always open the chat page, with the
                         // session id, target id and type passed as query parameters.
                         val path = Uri.parse(buildPagePath("/message/chat-page")).buildUri {
                             appendQueryParameter("sessionId",session!!.id.toString())
                             appendQueryParameter("targetId",session.targetId.toString())
                             appendQueryParameter("type",session.targetType.toString())
                         }
                         routeFromFragment(path.toString(), session!!.targetType.name)
                     }
                     else->{
                         if(session == null) {
                             return@setThrottledClick
                         }
                         // Other session types route through the attached user's targetPath, with
                         // the user's nickname added as the title parameter.
                         val user = session.user?: return@setThrottledClick
                         val sUri = user.targetPath?.let {
                             Uri.parse(it).buildUri {
                                 appendQueryParameter("title",user.nickname)
                             }
                         }
                         val path = sUri.toString()
                         val pathSp = path.split("/")
                         // A path is dropped only when it both lacks a leading slash and splits
                         // into exactly four parts: "a/b/c/d" is logged and ignored, while
                         // "/a/b/c/d" and "a/b/c" are routed.
                         if (!path.startsWith("/") && pathSp.size == 4) {
                             logError(user,"the route is error :$path")
                             return@setThrottledClick
                         }
                         // A missing jumpType is passed as an empty string.
                         routeFromFragment(path,user.jumpType ?: "",user.jumpId)
                     }
                 }

             }

             // Tapping this view asks for confirmation before deleting; rows without a session do
             // nothing.
             bind.countView1.setThrottledClick {
                 if(session!=null){
                     deleteSession(session)
                 }

             }
        }
    }

    /**
     * Created on first use, which is the receiver registration in onCreate.
     */
    val event :ChatEvent by lazy {
        ChatEvent(SoftReference(this))
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent,savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The empty view's click handler does nothing.
        emptyView?.apply {
            setThrottledClick {

            }
            showEmpty(this)

        }
        // The view properties are nullable, so this setup is skipped when the layout has no
        // recycler.
        recyclerView?.run {
            setLayoutManager(layoutManager)
            adapter = this@ImSessionListFragment.adapter
        }
        // Each PagingData emitted by the model replaces the adapter's content.
        launchInLifecycle {
            sessionModel.sessions.collect{
                adapter.submitData(it)
            }
        }
        adapter.addLoadStateListener {
            //加载完成 回调
            logError(this,"state:${it} -- ${it.refresh} -- ${it.source} -- ${it.append} -- ${it.prepend}")
            // Only a refresh that ends in NotLoading rechecks emptiness; errors and loading states
            // leave the empty view as it is.
            when(it.refresh){
                is LoadState.Error->{

                }
                is LoadState.NotLoading->{
                    checkEmpty()
                }
                else->{}
            }
        }
        // The delete result is observed, but no action is taken on it.
        sessionModel.deleteResult.observeResource(this){

        }

        if(parentFragment is BaseAppBarFragment){
            val appBarLayout = (parentFragment as BaseAppBarFragment).baseBinding.appBar
            // Inside a BaseAppBarFragment parent, the app bar follows the list's scrolling;
            // recyclerView is required here and throws if it is absent.
            val appBarScrollListener = AppBarScrollListener(appBarLayout, null, recyclerView!!)
            lifecycle.observeLifecycle { event ->
                if(event == Lifecycle.Event.ON_DESTROY){
                    // The listener is removed from the parent's app bar when this fragment's
                    // lifecycle is destroyed.
                    appBarLayout.removeOnOffsetChangedListener(appBarScrollListener)
                }
            }
        }
    }


    private fun checkEmpty(){
        launchInLifecycle{
           // Emptiness is decided by the model's stored count, not by the adapter's loaded items.
           if (sessionModel.getSessionCount() == 0) {
               emptyView?.isVisible = true
           } else {
               emptyView?.isVisible = false
           }
        }
    }

    private fun deleteSession(session: Session){
        // The dialog shows the session name in its message, and on confirm it deletes by id.
        val dialog = createFragment(ConfirmationDialog::class, null)
        dialog.setTitle(stringOf(R.string.im_delete))
        dialog.setContent( String.format(stringOf(R.string.im_delete_session_item),session.name))
        dialog.setOnConfirm {
            sessionModel.deleteSession(session.id)
            true
        }
        dialog.show(childFragmentManager, null)
    }

    /**
     * The inner launch gives connect its own coroutine scope inside the lifecycle-bound job.
     */
    fun receiverData(){
        launchInLifecycle {
            launch {
                try{
                    sendEvent("updateTitle",bundleOf(
                        "updateTitle" to true,
                        "title" to stringOf(R.string.im_message_receiver_msg_title)
                    ))
                    sessionModel.connect(this)
                    safeWithBackground {
                        // The callback runs on the main path's adapter to reload the paged list
                        // after the remote save.
                        sessionModel.saveSessionFromRemote(1) {
                            logError(this,"empty")
                            adapter.refresh()
                        }
                    }
                }finally {
                    // Runs after success, failure or cancellation, so the title never stays on the
                    // receiving text.
                    resetTitle()
                }
            }

        }
    }

    private fun resetTitle(){
        sendEvent("updateTitle",bundleOf(
            "updateTitle" to true,
            "title" to stringOf(R.string.im_message_title)
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentFilter = IntentFilter()
        // Only broadcasts with this action reach ChatEvent.
        intentFilter.addAction("JB_LOCAL_PUSH_EVENT")
        registerReceiver(event, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(event)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen syncs sessions again.
        receiverData()
    }


    class ChatEvent(val imChatFragment: SoftReference<ImSessionListFragment>) : BaseEvent<ImSessionListFragment>() {
        override fun onEvent(action: String, data: Bundle) {
            // Only the "chat" target type triggers a sync; if the fragment has already been
            // reclaimed, get() returns null and the event is dropped.
            dispatchExtra(data) { targetType, _ ->
                if(targetType == "chat") {
                    imChatFragment.get()?.receiverData()
                }
            }
        }
    }
}
