/*
 * Suspending task that passes a fetched session's target id to the manager's update callback.
 */
package com.dorriza.im.chat

import com.dorriza.base.model.api.Resource
import com.dorriza.im.model.Session
import kotlinx.coroutines.CoroutineScope

class SessionIdNotifier(
    private val chatManager: ChatManager,
    private val resource: Resource<Session>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Skips the call when the resource has no data, no target id, or no callback.
        resource.data?.targetId?.let { chatManager.updateCallback?.invoke(it) }
    }
}
