/*
 * Holds a post draft and turns it into a request form, either image-and-text or short video. The
 * builders read the bound fields and lists at call time. The JSON methods serialize a fresh form
 * through Gson. The publish methods trigger a SimpleTrans that calls ContentRepo, and the result
 * comes back through the matching observe method.
 */
package com.dorriza.content.ui.fragment.publish

import android.app.Application
import android.text.Editable
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Resource
import com.dorriza.base.utils.getGson
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.model.Address
import com.dorriza.content.model.ContentCategory
import com.dorriza.content.model.Topic
import com.dorriza.content.model.from.ImageAndTextFrom
import com.dorriza.content.model.from.ShortVideoFrom
import com.dorriza.content.utils.EditUtils
import org.json.JSONObject
import javax.inject.Inject

class CtPublishModel @Inject constructor(app: Application, private val repo: ContentRepo) : UIViewModel(app) {

    var content: Editable? = null
    val cover = ObservableField<String>()
    val address = ObservableField<Address?>()
    val category = ObservableField<ContentCategory?>()
    val title = ObservableField<String>()

    /*上传的图集地址*/
    val uploadedImages: MutableList<String> = ArrayList()
    /**
     * Every uploaded entry except the last, so 3 entries give the first 2. The list must hold at
     * least one entry, because subList(0, -1) throws.
     */
    val previewImages: List<String> get() = uploadedImages.subList(0, uploadedImages.size - 1)

    /*at用户*/
    val atUsers: MutableList<BaseUser> = ArrayList()
    val topics: MutableList<Topic> = ArrayList()

    /*上传的视频地址*/
    var videoPath: String = ""
    var duration = 0
    /**
     * Null or empty means there are no linked ids. Otherwise buildShortVideoFrom sends the ids as
     * extra, with subType "qa".
     */
    var contentIds: ArrayList<Long>? = ArrayList()
    val description = ObservableField<String>()
    /**
     * Image URLs that the image-and-text form sends. The builder reads this list, not
     * uploadedImages.
     */
    val imageUrls: MutableList<String> = ArrayList()

    fun buildImageAndTextFrom(): ImageAndTextFrom {
        return ImageAndTextFrom(
            EditUtils.wrapHtml(content?.let { HtmlCompat.toHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""),
            description.get() ?: "",
            imageUrls,
            atUsers.map { it.id },
            category.get()?.code ?: "",
            topics.map { it.id },
            address.get()?.lat,
            address.get()?.lng,
            address.get()?.name,
        )
    }

    fun buildShortVideoFrom(): ShortVideoFrom {
        // First is the extra list and second is the subType. A null or empty contentIds gives an
        // empty extra and a null subType.
        val pair = if (contentIds.isNullOrEmpty()) { null to null } else { contentIds to "qa" }
        // Cover must be set before this call, because the !! on cover.get() throws when it is
        // null. The address fields are all null when no address is chosen.
        return ShortVideoFrom(
            EditUtils.wrapHtml(content?.let { HtmlCompat.toHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) } ?: ""),
            cover.get()!!,
            videoPath,
            atUsers.map { it.id },
            category.get()?.code ?: "",
            topics.map { it.id },
            address.get()?.lat,
            address.get()?.lng,
            address.get()?.name,
            duration = duration,
            extra = pair.first ?: ArrayList(),
            subType = pair.second
        )
    }

    fun toPictureJson(): JSONObject {
        // Round-trips through Gson text into a JSONObject, so the JSON carries Gson's field names
        // for the form.
        return JSONObject(getGson().toJson(buildImageAndTextFrom()))
    }

    fun toVideoJson(): JSONObject {
        return JSONObject(getGson().toJson(buildShortVideoFrom()))
    }

    /**
     * 上传图文
     */
    private val pictureTrans: SimpleTrans<ImageAndTextFrom, Resource<Any>> =
        SimpleTrans.live { repo.publishImageAndText(it) }

    fun publishPicture() {
        pictureTrans.trigger(buildImageAndTextFrom())
    }

    fun observePicture(): LiveData<Resource<Any>> {
        // Reset runs on every call, so fetching the LiveData after publishPicture places the reset
        // after the trigger.
        pictureTrans.reset()
        return pictureTrans
    }

    /**
     * 上传视频
     */
    private val shortVideoTrans: SimpleTrans<ShortVideoFrom, Resource<Any>> =
        SimpleTrans.live { repo.publishShortVideo(it) }

    fun publishShortVideo() {
        shortVideoTrans.trigger(buildShortVideoFrom())
    }

    fun observeShortVideo(): LiveData<Resource<Any>> {
        shortVideoTrans.reset()
        return shortVideoTrans
    }

}
