package com.dorriza.im.ui.fragment.session

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData

import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.api.repo.IMRepo
import com.dorriza.im.chat.ChatManager
import com.dorriza.im.model.Server
import com.dorriza.im.model.Session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class SessionModel(app: Application, private val repo: IMRepo, val chatManager: ChatManager) : UIViewModel(app) {


    val keyword = ObservableField<String>()

    /**
     * The getter calls chatManager.getSessionList() on every read, so each access gets a fresh
     * result of that call, not a cached flow.
     */
    val sessions: Flow<PagingData<Session>> get() = chatManager.getSessionList()

    suspend fun getSessionCount() = chatManager.getSessionCount()

    /**
     * The trigger input is ignored; the result keeps only the second element of the pair from
     * getSessionPair, or null when the pair itself is null.
     */
    private val serviceTrans =
        SimpleTrans.create { _: Any? -> repo.getSessionPair().map { it?.second } }

    fun refreshServices() {
        serviceTrans.trigger(null)
    }

    val serviceList: LiveData<List<Server>>
        get() {
            // activate() runs on every read, and the getter returns serviceTrans itself cast to
            // the list type.
            serviceTrans.activate()
            @Suppress("UNCHECKED_CAST")
            return serviceTrans as LiveData<List<Server>>
        }


    // Once the server confirms the deletion, the local copy is removed as well
    private val deleteTrans = SimpleTrans.create { id: Long ->
        repo.deleteSession(id).map {
            // The local delete is launched and not awaited, so the resource is emitted before
            // chatManager.deleteSession finishes; the id is passed there as a string.
            if (it.status == SUCCESS) viewModelScope.launch { chatManager.deleteSession(id.toString()) }
            it
        }
    }

    fun deleteSession(id: Long) {
        deleteTrans.trigger(id)
    }

    val deleteResult: LiveData<Resource<Any>>
        get() {
            deleteTrans.activate()
            @Suppress("UNCHECKED_CAST")
            return deleteTrans as LiveData<Resource<Any>>
        }

    /**
     * Pages are fetched and stored one after another until a page is missing, has a nonzero code
     * or is empty. The recursive call passes no callback; page 1 runs onComplete after the later
     * pages are stored, or when it yields nothing to save.
     */
    suspend fun saveSessionFromRemote(page: Int, onComplete: (() -> Unit)? = null) {
        // A null at any step (no page, nonzero code, or a null or empty list) falls through to the
        // let branch.
        repo.getSessionPageSync(page)?.takeIf { it.code == 0 }?.list?.takeIf { it.isNotEmpty() }
            ?.also {
                // Sessions are saved one at a time on the IO dispatcher, and the next page is
                // fetched only after this one is stored.
                withContext(Dispatchers.IO) {
                    it.forEach {
                        chatManager.saveSession(it)
                    }
                }
                saveSessionFromRemote(page + 1)
                onComplete?.invoke()
            } ?: let {
            // Example: pages 1 and 2 have sessions and page 3 is empty. Page 3 stops here with no
            // callback, and then page 1 calls onComplete.
            if (page == 1) {
                onComplete?.also {
                    it()
                }
            }
        }
    }

    suspend fun connect(scope: CoroutineScope) {
        chatManager.updateNewChats(scope)
    }

}
