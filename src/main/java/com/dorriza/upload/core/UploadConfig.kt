/*
 * Holds process-wide upload state in one object: registries of upload targets keyed by getKey()
 * and attach tasks keyed by getTaskType(), the current, last and active work IDs, the upload type
 * and the running coroutine Job. reset() cancels the stored Job, clears the three IDs and then
 * sends true on the change channel from a new Default-dispatcher coroutine. That send stays
 * suspended until a runOnChange call receives it, and each waiter consumes one signal. The map
 * getters return the live maps, so edits by callers change the registries directly.
 */
package com.dorriza.upload.core

import android.app.Activity
import androidx.work.Constraints
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.reflect.KClass

/**
 * 全局配置中心：保存上传目标、附加任务、约束设置、运行状态等。
 */
object UploadConfig {
    private val targets: MutableMap<String, UploadTarget> = mutableMapOf()
    private val attachTasks: MutableMap<String, AttachTask> = mutableMapOf()
    /**
     * Created with no buffer, so each send waits for a matching receive and one reset() wakes at
     * most one runOnChange waiter.
     */
    private val changeChannel = Channel<Boolean>()

    fun getChangeChannel(): Channel<Boolean> {
        return changeChannel
    }

    fun addAttachTasks(vararg listener: AttachTask) {
        listener.forEach {
            // A later task with the same type replaces the earlier one in the map; targets behave
            // the same way by key.
            attachTasks[it.getTaskType()] = it
        }
    }

    fun addTargets(vararg uploadTarget: UploadTarget) {
        uploadTarget.forEach {
            targets[it.getKey()] = it
        }
    }

    fun reset() {
        // cancelUploadJob() leaves uploadJob assigned; only the three IDs below are cleared.
        cancelUploadJob()
        currentTask = null
        lastTask = null
        activeWorkId = null
        // Sent from its own coroutine because the unbuffered send suspends until a receiver
        // arrives, and reset() itself is not a suspending function.
        CoroutineScope(Dispatchers.Default).launch {
            changeChannel.send(true)
        }
    }

    /**
     * 约束配置回调，用于自定义 WorkManager 约束。
     */
    fun getConstraintsConfigurer(): ((Constraints.Builder, String) -> Unit)? {
        return this.constraintsConfigurer
    }

    /**
     * 已注册的附加任务映射。
     */
    fun getAttachTasks(): MutableMap<String, AttachTask> {
        return attachTasks
    }

    /**
     * 最大重试次数。
     */
    fun getMaxRetries(): Int {
        return maxRetries
    }

    // 在调用方的协程上下文中等待一次变更信号，收到 true 时执行 function
    suspend fun runOnChange(function: suspend () -> Unit) {
        // Launched as a child of the caller's context, so this call returns at once and cancelling
        // the caller also drops the pending receive; a false signal is consumed without running
        // function.
        CoroutineScope(coroutineContext).launch {
            val channel: Channel<Boolean> = getChangeChannel()
            if (channel.receive()) {
                function()
            }
        }
    }

    /**
     * 正在运行的 Work ID。
     */
    fun getActiveWorkId(): UUID? {
        return this.activeWorkId
    }

    /**
     * 当前任务ID。
     */
    fun getCurrentUploadId(): UUID? {
        return this.currentTask
    }

    /**
     * 上传类型配置，默认 oss。
     */
    fun getUploadType(): String {
        return uploadType
    }

    /**
     * 注册的上传目标映射。
     */
    fun getTargets(): MutableMap<String, UploadTarget> {
        return targets
    }

    /**
     * 配置的 Activity 类。
     */
    fun getActivityClass(): KClass<out Activity>? {
        return this.activityClass
    }

    /**
     * 最近一次任务ID。
     */
    fun getLastUploadId(): UUID? {
        return this.lastTask
    }

    /**
     * 初始化是否完成。
     */
    fun isReady(): Boolean {
        return this.ready
    }

    /**
     * 标记初始化完成。
     */
    fun markReady() {
        this.ready = true
    }

    fun setUploadJob(job: Job?) {
        this.uploadJob = job
    }

    fun setActiveWorkId(id: UUID?) {
        this.activeWorkId = id
    }

    fun setCurrentUploadId(id: UUID?) {
        this.currentTask = id
    }

    fun setUploadType(type: String) {
        this.uploadType = type
    }

    fun setLastUploadId(id: UUID?) {
        this.lastTask = id
    }

    fun cancelUploadJob() {
        // Does nothing when no Job has been set.
        uploadJob?.cancel()
    }

    private var ready = false
    private var currentTask: UUID? = null
    private var lastTask: UUID? = null
    private var activeWorkId: UUID? = null
    /**
     * Used until setUploadType is called.
     */
    private var uploadType: String = "oss"
    private var maxRetries: Int = 3
    private var activityClass: KClass<out Activity>? = null
    private var constraintsConfigurer: ((Constraints.Builder, String) -> Unit)? = null
    private var uploadJob: Job? = null
}
