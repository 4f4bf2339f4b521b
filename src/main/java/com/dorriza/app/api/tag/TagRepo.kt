/*
 * Wraps TagService calls for adding, deleting, listing and updating tags, each run inside
 * withApiContext and returned as a Resource. tagList joins two calls: the tags attached to one
 * business target and the full tag groups for its type. It then flags the matching items as
 * selected. updateTags sends only the ids of the given tags.
 */
package com.dorriza.app.api.tag

import android.content.Context
import com.dorriza.app.api.TagService
import com.dorriza.app.model.Tag
import com.dorriza.app.model.TagForm
import com.dorriza.app.model.UpdateTagForm
import com.dorriza.base.ktx.logError
import com.dorriza.base.ktx.mapResult
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.BaseRepo

class TagRepo(context: Context) : BaseRepo(context) {

    val service by findService<TagService>()

    suspend fun addTag(token: String, form: TagForm): Resource<Tag> = withApiContext {
        logError("$form")
        service.createTag(token, form)
    }

    suspend fun deleteTag(token: String, id: Long): Resource<Any> = withApiContext {
        service.deleteTag(token, id)
    }

    suspend fun tagList(
        token:String,
        bizType:String,
        bizId:Long,
        extra:String,
    ): Resource<List<Tag>> {

        return withApiContext {
            // Both requests run one after the other, and the marking below needs both to report
            // code 0.
            val firstResult=service.listTagInfos(token,bizType,bizId,extra)
            val result = service.listTags(token,bizType)

            // Mark every tag already attached to the target as selected
            if (result.code==0&&firstResult.code==0) {
                result.mapResult {
                    // For example, if firstResult holds tagId 7, every item with id 7 in any group
                    // gets isSelect set to true.
                    it?.forEach { tag ->
                        tag.tagList?.forEach { item ->
                            firstResult.data?.forEach {
                                if(it.tagId==item.id){
                                    item.isSelect=true
                                }
                            }
                        }
                    }
                    // The same list is returned after its items are changed in place.
                    it
                }
            }else{
                // If either call returns a nonzero code, the failing result's status is returned
                // so the caller does not mistake an unmarked tag list for success.
                if (result.code != 0) result else firstResult.mapResult { result.data }
            }
        }
    }

    suspend fun updateTags(
        token: String,
        tags:List<Tag>?,
        bizType: String,
        bizId: Long,
        extra: String,
    ): Resource<Any> = withApiContext {
        // A null tags list gives null ids, which are passed to UpdateTagForm as they are.
        val ids = tags?.map { it.id }
        val form = UpdateTagForm(ids)
        logError("update:form:$form")
        service.updateTagInfo(token,form,bizType,bizId,extra)
    }

}
