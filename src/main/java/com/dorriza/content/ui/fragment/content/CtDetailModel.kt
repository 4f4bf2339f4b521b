/*
 * Holds the state of one content detail screen and turns user actions into repository requests
 * whose results are observed as LiveData. readArguments sets contentId and starts the detail load.
 * The collect and like requests read contentId when they are triggered, so it must be set first,
 * while delete passes it in explicitly. Callers observe the result properties, then write
 * confirmed collect or like values back into the cached content with the apply methods.
 */
package com.dorriza.content.ui.fragment.content

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.model.api.Resource
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.CommentRepo
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.Content
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.abs

@HiltViewModel
class CtDetailModel @Inject constructor(
    application: Application,
    private val contentRepo:ContentRepo,
    ctRepo:CommentRepo
) : UIViewModel(application) {
    var content:Content? = null

    /**
     * Stays 0 until readArguments runs, and remains 0 if the bundle has no id.
     */
    var contentId = 0L
    var commentEnabled = false

    private val contentTrans: SimpleTrans<Long, Resource<Content>> =
        SimpleTrans.live(contentRepo::getContentDetail)

    private val deleteTrans: SimpleTrans<Long, Resource<Long>> = SimpleTrans.live {
        // Each repository result is wrapped again with the requested id, so observers of
        // deleteResult know which item it refers to.
        contentRepo.deleteContent(it).map { resource ->
            Resource(resource, it)
        }
    }

    /**
     * The result carries the requested collect value c, so the screen can hand it to
     * applyCollectResult.
     */
    private val collectTrans: SimpleTrans<Int, Resource<Int>> = SimpleTrans.live { c ->
        contentRepo.collectOrNot(contentId, c).map { resource ->
            Resource(resource, c)
        }
    }

    private val likeTrans: SimpleTrans<Int, Resource<Int>> = SimpleTrans.live { i ->
        contentRepo.likeOrNot(contentId, i).map { resource ->
            Resource(resource, i)
        }
    }

    fun getContentRepo():ContentRepo = contentRepo

    val contentResult: LiveData<Resource<Content>> get() = contentTrans.apply { activate() }

    // abs(x - 1) flips the 0/1 state
    fun toggleCollect(currentCollect:Int){
        // Input 1 yields 0 and input 0 yields 1; a value outside 0/1, such as 2, yields 1.
        collectTrans.trigger(abs(currentCollect - 1))
    }

    val collectResult: LiveData<Resource<Int>> get() = collectTrans.apply { activate() }
    fun deleteContent(){
        deleteTrans.trigger(contentId)
    }

    val deleteResult: LiveData<Resource<Long>> get() = deleteTrans.apply { activate() }

    val likeResult: LiveData<Resource<Int>> get() = likeTrans.apply { activate() }

    fun toggleLike(targetLike:Int){
        likeTrans.trigger(abs(targetLike - 1))
    }

    fun readArguments(arguments: Bundle) {
        contentId = arguments.getLong("id",0)
        contentTrans.trigger(contentId)
        content = arguments.getSerializable("item") as? Content
    }

    fun applyCollectResult(collect:Int?){
        content?.apply {
            this.isCollect = collect ?:0
            // Any result other than 1, including null, lowers the count. With collectCount 5,
            // result 1 gives 6 and result 0 gives 4.
            this.collectCount = if(collect !=null && collect == 1) this.collectCount +1 else this.collectCount -1
        }
    }

    fun reloadContent() {
        contentTrans.trigger(contentId)
    }

    fun applyLikeResult(integer: Int?) {
        content?.apply {
            isLike = integer ?:0
            likeCount = if(integer !=null && integer == 1) this.likeCount +1 else this.likeCount -1
        }
    }
}
