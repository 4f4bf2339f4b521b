/*
 * Backs a user profile edit screen: loadItems turns a list of row titles, optionally extended with
 * the edit-only titles from a string array resource, into UserInfoItem rows whose values come from
 * self, and publishes them through getItems. Rows come from a builder installed with onBuildItem,
 * falling back to createItem, which maps each position to a field key and value type. Edits go
 * back through AuthRepo either one field at a time with updateSingleInfo, or as a whole map from
 * buildUpdateMap sent by submitData, whose outcome is read through getResult. self must be set
 * before createItem builds rows for positions 0 to 10.
 */
package com.dorriza.role.ui.fragment.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.formatGmt
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.ktx.logError
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.showToastText
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.R
import com.dorriza.role.api.repo.AuthRepo
import com.dorriza.role.model.Phone
import com.dorriza.role.model.SysUser
import com.dorriza.role.model.UserInfoItem
import com.dorriza.role.model.UserValueType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.reflect.Type
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class EditInfoModel @Inject constructor(
    app:Application,
    private val repo:AuthRepo
                                    ):UIViewModel(app) {


    private val editItems: Array<String> = app.getStringArray2(R.array.role_user_edit_item)

    /**
     * Optional row factory set by onBuildItem; while it is null, buildItem uses createItem.
     */
    private var itemBuilder:((Int,String)->UserInfoItem)?=null

    private val items= MutableLiveData<List<UserInfoItem>>()

    lateinit var self:SysUser

    /** The user the rows are built from, once one has been set. */
    fun currentUser(): SysUser? = if (this::self.isInitialized) self else null



    var currentValue:String=""

    var enabled:Boolean=true
        private set

    fun fetchSelf()=repo.getSelf()

    fun buildItem(index:Int,title:String):UserInfoItem{
        return itemBuilder?.invoke(index,title)?:createItem(index, title)

    }

    fun onBuildItem(body:(Int,String)->UserInfoItem){
        itemBuilder=body
    }


    /**
     * The position alone picks the field, so titles must arrive in this order. Rows 3 and 7 are
     * marked ignore, so buildUpdateMap leaves them out. Rows 3 and 7 to 10 are non-group and
     * editable. Any index above 10 gives a blank row. For example, position 10 yields key joinTime
     * shown as yyyy/MM/dd.
     */
    fun createItem(index:Int,title:String):UserInfoItem{
        return when(index){
            0->{
                UserInfoItem(title,"avatar",self.avatar, valueType=UserValueType.Image)
            }
            1->UserInfoItem(title,"nickname",self.nickname, valueType= UserValueType.Content)
            2->UserInfoItem(title,"birthday",self.birthday, valueType=UserValueType.Date("yyyy-MM-dd"))
            3->{
                // A null phone number becomes an empty string inside Phone.
                UserInfoItem(title,"phone", Phone(number = self.phone.orEmpty()), valueType= UserValueType.Phone,canEdit = true,isGroup = false,ignore = true)
            }
            4->UserInfoItem(title,"sex",self.sex, valueType=UserValueType.Int(arrayId = R.array.role_user_sex))
            5->UserInfoItem(title,"city",self.city, valueType= UserValueType.Content)
            6->UserInfoItem(title,"intro",self.intro, valueType= UserValueType.Content)
            7->UserInfoItem(title,"roleName",self.roleName, valueType= UserValueType.SecondContent,isGroup = false,ignore = true,canEdit = true)
            8->UserInfoItem(title,"mail",self.theMail, valueType= UserValueType.SecondContent,isGroup = false,canEdit = true)
            9->UserInfoItem(title,"position",self.position, valueType= UserValueType.SecondContent,isGroup = false,canEdit = true)
            10->UserInfoItem(title,"joinTime",self.joinTime, valueType= UserValueType.Date("yyyy/MM/dd",true),isGroup = false,canEdit = true)
            else -> UserInfoItem("","","")
        }
    }

    fun <T : SysUser> getUserInfo(type: Type): LiveData<T> {
        return repo.getUserInfo(type=type)
    }

    fun getItems(): LiveData<List<UserInfoItem>> =items

    fun loadItems(array: Array<String>,userEdit:Boolean) {
        val list = array.toMutableList()
        if(userEdit){
            list.addAll(editItems)
        }
        // The edit-only titles are appended after the given ones, so their indices continue from
        // array.size. Only the last row gets isEnd; on an empty list, last throws
        // NoSuchElementException.
        items.value = list.mapIndexed { index, s ->
            buildItem(index,s)
        }.apply { last { true }.isEnd=true }
    }

    /**
     * 修改单个用户信息
     */
   fun updateSingleInfo(userInfoItem: UserInfoItem, newValue: Any,body:()->Unit){
        launchApi {
            // Date values are sent as GMT-formatted strings; anything else goes unchanged under
            // the row key.
            val result=repo.editSysUserInfo(data= mapOf(userInfoItem.key to if(newValue is Date) newValue.formatGmt() else newValue))
            // body runs only on SUCCESS; other statuses besides ERROR do nothing.
            if(result.status == SUCCESS){
                body.invoke()
            }
            if(result.status == ERROR){
                // The failure text is a format template filled with the row title; when the
                // resource resolves to an empty string, no toast is shown.
                baseApp.getString2(R.string.role_user_edit_fail).takeIf { it.isNotEmpty()}?.apply {
                    baseApp.showToastText(format(userInfoItem.title))
                }
            }

        }
    }

    /**
     * Wraps the repo call so submitData only triggers it; its outcome is published through
     * getResult.
     */
    private val editRequest=coroutineTran<Map<String,Any?>,Resource<Any>>{
        repo.editSysUserInfo(data=it)
    }

    fun submitData(data:Map<String,Any?>){
        editRequest.request(data)
    }

    fun buildUpdateMap(info:List<UserInfoItem>):Map<String,Any?>{
        // Only non-ignored rows are sent, and Dates are formatted as in updateSingleInfo. If two
        // rows share a key, toMap keeps the later value. Each pair is logged before the map is
        // returned.
        return info.filterNot { it.ignore }.map { it.key to if(it.value is Date) (it.value as Date).formatGmt() else it.value }.toMap().also {
            it.forEach {
                logError("updateItem:key:${it.key} ;value:${it.value}")
            }
        }
    }

    fun getResult(): LiveData<Resource<Any>> =editRequest.resultLiveData()

}
