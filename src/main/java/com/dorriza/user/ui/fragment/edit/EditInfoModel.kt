/*
 * Builds and saves the user profile edit form. buildItems turns a list of row titles into
 * UserInfoItem rows and publishes them on items; each row comes from the builder set by
 * setupItemBuilder, or from defaultItem by its position. self must be set before a default row is
 * built. A single row is saved at once through updateSingleInfo. The whole form goes through
 * buildUpdateMap, then submitUpdate, and its outcome appears on the LiveData returned by
 * getUpdateResult.
 */
package com.dorriza.user.ui.fragment.edit

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorriza.base.ktx.formatGmt
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.logError
import com.dorriza.base.livedata.SimpleTrans
import com.dorriza.base.livedata.request
import com.dorriza.base.livedata.start
import com.dorriza.base.livedata.execute
import com.dorriza.base.livedata.live
import com.dorriza.base.livedata.reset
import com.dorriza.base.model.BaseUser
import com.dorriza.base.model.api.Resource
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.ktx.showToast
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.user.R
import com.dorriza.user.api.repo.AuthorRepo
import com.dorriza.user.model.Phone
import com.dorriza.user.model.UserInfoItem
import com.dorriza.user.model.UserValueType
import java.lang.reflect.Type
import java.util.Date

class EditInfoModel(app: Application, private val repo : AuthorRepo) :
    UIViewModel(app) {


    /**
     * Titles dropped from the list in single-edit mode.
     */
    private val editItems = app.getStringArray2(R.array.user_edit_item)

    private val _items = MutableLiveData<List<UserInfoItem>>()

    val items: LiveData<List<UserInfoItem>>
        get() = _items


    /**
     * A builder that returns null for an index falls back to defaultItem for that row.
     */
    private var itemBuilder: ((index: Int, key: String) -> UserInfoItem?)? = null
    var currentTag: String = ""
    lateinit var self: BaseUser

    fun getUser(): BaseUser? = repo.getSavedUser()

    fun <T : BaseUser> loadUser(type: Type): LiveData<T> {
        return repo.getUserInfo(type = type)
    }

    fun setupItemBuilder(body: (index: Int, key: String) -> UserInfoItem?) {
        itemBuilder = body
    }


    /**
     * The position picks the field, not the title: 0 avatar, 1 nickname, 2 birthday, 3 phone, 4
     * sex, 5 intro, 6 tags, and any other index gives an empty row. Positions are counted after
     * single-edit filtering, so with titles [A, B, C] and B removed, C gets index 1 and becomes
     * the nickname row.
     */
    private fun defaultItem(index: Int, s: String): UserInfoItem {
        return when (index) {
            0 -> UserInfoItem(
                s,
                "avatar",
                self.avatar, valueType = UserValueType.Image, single = true
            )
            1 -> UserInfoItem(s, "nickname", self.nickname, valueType = UserValueType.Content)
            2 -> UserInfoItem(
                s,
                "birthday",
                self.birthday,
                valueType = UserValueType.Date("yyyy-MM-dd")
            )
            // A missing phone becomes an empty number, and ignore keeps this row out of
            // buildUpdateMap.
            3 -> UserInfoItem(
                s,
                "phone",
                Phone(number = self.phone ?: ""),
                valueType = UserValueType.Phone,
                single = true,
                ignore = true
            )
            4 -> UserInfoItem(
                s,
                "sex",
                self.sex,
                valueType = UserValueType.Int(arrayId = R.array.user_sex)
            )
            5 -> UserInfoItem(s, "intro", self.intro, valueType = UserValueType.Content)
            6 -> UserInfoItem(s, "tags", self.tags, valueType = UserValueType.Content, single = true)
            else -> UserInfoItem("", "", "")
        }
    }

    private fun getItem(index: Int, s: String): UserInfoItem {
        return itemBuilder?.invoke(index, s) ?: defaultItem(index, s)
    }


    internal fun buildItems(
        array: Array<String>,
        singleEdit: Boolean,
    ) {
        val realItems = array.toMutableList()
        if (singleEdit) {
            // Every occurrence of each listed title is removed.
            realItems.removeAll(editItems)
        }

        // The last row is flagged as the end; if no titles remain, last() throws
        // NoSuchElementException.
        _items.value = (realItems.mapIndexed { index, s -> getItem(index, s) }
                .apply { last().isEnd = true })
    }

    fun updateSingleInfo(userInfoItem: UserInfoItem, newValue: Any, body: () -> Unit) {
        // A Date is sent as a GMT-formatted string. body runs only on SUCCESS. On ERROR a toast
        // shows the failure text with the row title filled in, unless that text is empty. Any
        // other status does nothing.
        launchApi(body = {
            val realValue = if (newValue is Date) newValue.formatGmt() else newValue
            val result = repo.editInfoAsync(mapOf(userInfoItem.key to realValue))
            if (result.status == SUCCESS) body()

            if (result.status == ERROR) {
                baseApp.getString2(R.string.user_edit_fail).let { str ->
                    if (str.isNotEmpty()) {
                        baseApp.showToast(String.format(str, userInfoItem.title))
                    }
                }
            }
        })
    }


    private val updateTrans =
        // Null values are left out of the request body either way (Gson drops them).
        @Suppress("UNCHECKED_CAST")
        SimpleTrans.live<Map<String, Any?>, Resource<Any>> { repo.editInfo(it as Map<String, Any>) }


    fun submitUpdate(data: Map<String, Any?>) {
        updateTrans.request(data)
    }

    /**
     * Rows marked ignore are dropped and Dates are formatted as in updateSingleInfo. If two rows
     * share a key, toMap keeps the later value. Each entry is logged.
     */
    fun buildUpdateMap(info:List<UserInfoItem>): Map<String, Any?> {
        return info
            .filter { !it.ignore }
            .map { it.key to ( if (it.value is Date) (it.value as Date).formatGmt() else it.value ) }
            .toMap().apply {
                forEach {
                    logError(this@EditInfoModel,"updateItem:key:${it.key} ;value:${it.value}")
                }
            }
    }

    /**
     * The same updateTrans instance is returned each time, so every caller observes one stream,
     * which is reset first.
     */
    fun getUpdateResult(): LiveData<Resource<Any>> {
        updateTrans.reset()
        return updateTrans
    }
}
