/*
 * Exposes comment operations by calling CommentService and converting its CommentPO results into
 * Comment models through the companion's dataCopy. Comment pages and replies come back as flows of
 * converted data. Single-comment reads, deletes and likes map each Result to a Resource and expose
 * it as LiveData. Publishing and replying are suspend calls that first request the current user
 * from "/user/getInfo" and then attach that user to the returned comment.
 */
package com.dorriza.content.api.repo

import android.content.Context
import androidx.lifecycle.asLiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapData
import com.dorriza.base.ktx.mapResult
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.Result
import com.dorriza.base.model.api.page.PageResult
import com.dorriza.base.model.api.page.PageResultImpl
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.base.network.data.copy.copyTo
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.content.api.service.CommentService
import com.dorriza.content.model.Comment
import com.dorriza.content.model.ContentUser
import com.dorriza.content.model.from.CommentPublishFrom
import com.dorriza.content.model.from.CommentReplyFrom
import com.dorriza.content.model.modelPO.CommentPO
import com.dorriza.content.model.modelPO.ContentPO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.reflect.full.createInstance

class CommentRepo(
    context: Context,
    private val handler: RequestHandler,
) : BaseRepo(context) {
    val service: CommentService by findService()

    /**
     * Every item of each emitted page goes through dataCopy, so nested PO values inside a comment
     * are converted as well.
     */
    fun mapPageComments(flow: Flow<PageResultImpl<CommentPO>>): Flow<PageResult<Comment>> = flow.dataMap {
        it.dataCopy()
    }

    fun mapCommentResult(flow: Flow<Result<CommentPO>>): Flow<Result<Comment>> = flow.mapData {
        it.dataCopy()
    }

    /**
     * 获取评论
     */
    fun getComments(id: Long, page: Int) = mapPageComments(service.getCommentList(id, page))

    /**
     * 获取回复
     */
    fun getReplies(commentId: Long, page: Int) =
        mapPageComments(service.getReplyCommentList(commentId, page))

    /**
     * 获取评论
     */
    fun getComment(commentId: Long) = mapCommentResult(service.getComment(commentId)).let { flow ->
        flow.onError(Result()) { apiError, _ ->
            flow.logError("ApiError: $apiError")
        }.map {
            // Code 0 is the only success value. For example, code 500 gives ERROR with its data
            // kept, and a null message becomes "unKnow error".
            Resource(
                if (it.code == 0) SUCCESS else ERROR,
                it.data,
                it.code,
                it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    suspend fun publishComment(from: CommentPublishFrom): Resource<Comment> = withApiContext {
        val userResource =
            handler.requestResource<ContentUser>("/user/getInfo", typeToken = object : TypeToken<ContentUser>() {})
        service.publishComment(from).mapResult {
            it.dataCopy().apply {
                // The published comment carries the current user, or ContentUser.noneUser when the
                // lookup returned no data.
                user = userResource.data ?: ContentUser.noneUser
            }
        }
    }

    suspend fun replyComment(commentId: Long, from: CommentReplyFrom): Resource<Comment> = withApiContext {
        // Same lookup as in publishComment, so the reply is also returned with its author
        // attached.
        val userResource =
            handler.requestResource<ContentUser>("/user/getInfo", typeToken = object : TypeToken<ContentUser>() {})
        service.replyComment(commentId, from).mapResult {
            it.dataCopy().apply {
                user = userResource.data ?: ContentUser.noneUser
            }
        }
    }

    /**
     * 删除评论
     */
    fun deleteComment(id: Long) = service.deleteComment(id).let { flow ->
        flow.onError(Result()) { apiError, _ ->
            flow.logError("ApiError: $apiError")
        }.map {
            // Uses the same status mapping as getComment, but the raw delete result is not passed
            // through dataCopy.
            Resource(
                if (it.code == 0) SUCCESS else ERROR,
                it.data,
                it.code,
                it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    /**
     * state is forwarded to likeComment unchanged; this method does not check its value.
     */
    fun likeOrNot(id: Long, state: Int) = service.likeComment(id, state).let { flow ->
        flow.onError(Result()) { apiError, _ ->
            flow.logError("ApiError: $apiError")
        }.map {
            Resource(
                if (it.code == 0) SUCCESS else ERROR,
                it.data,
                it.code,
                it.message ?: "unKnow error"
            )
        }.asLiveData()
    }

    companion object {
        /**
         * 利用[DataCopy]来实现这个方法
         */
        fun CommentPO.dataCopy(): Comment = copyTo<CommentPO, Comment> {
            // Nested values are converted one by one. A CommentPO is converted recursively, a
            // ContentPO becomes Content through ContentRepo, and anything else is kept as it is.
            if (it is CommentPO) it.dataCopy()
            else if (it is ContentPO) with(ContentRepo) { it.toContent() }
            else it
        }
    }
}
