/*
 * Backs a role-creation form: the UI binds the observable fields and plain strings, and submit
 * checks them and sends them to the role repository. A successful create stores the returned id in
 * the "role" preferences under "createRoleId". It also supplies data for pickers: category lists
 * come straight from the repository, and role types are parsed out of system parameters. validate
 * reads the picker-backed strings at submit time, so they must be set before submit is called.
 */
package com.dorriza.role.ui.fragment.create

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.view.View
import androidx.databinding.ObservableField
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.google.gson.reflect.TypeToken
import com.dorriza.base.di.dataRequest.RequestHandler
import com.dorriza.base.ktx.getString2
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.gson
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.R
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.model.RoleCategoryItem
import com.dorriza.role.model.RoleType
import com.dorriza.role.model.SysParam

@HiltViewModel
class CreateRoleModel @Inject constructor(
    application: Application,
    private val requestHandler: RequestHandler,
    private val roleRepo: RoleRepo,
) : UIViewModel(application) {
    val roleName = ObservableField<String?>()
    val realName = ObservableField<String?>()

    /**
     * Only submit writes to these preferences, and the stored id falls back to 0 when the response
     * carries no data.
     */
    private val prefs = application.getSharedPreferences("role", MODE_PRIVATE)

    val extraField1 = ObservableField<String?>()
    val extraField2 = ObservableField<String?>()

    /**
     * These hold picker results as plain strings, and empty means nothing was chosen. validate
     * rejects an empty industryType or staffSize but never checks roleType.
     */
    var industryType = ""
    var roleType = ""
    var staffSize = ""

    /**
     * Fields are checked in a fixed order and only the first missing one is toasted, so a form
     * missing both industry and name shows just the industry hint.
     */
    private fun validate(): Boolean {
        if (industryType.isEmpty()) {
            dispatchToast(baseApp.getString2(R.string.role_industry_type_hint))
            return false
        }

        if (realName.get().isNullOrEmpty()) {
            dispatchToast(baseApp.getString2(R.string.role_real_name_hint))
            return false
        }

        if (roleName.get().isNullOrEmpty()) {
            dispatchToast(baseApp.getString2(R.string.role_name_hint))
            return false
        }

        if (staffSize.isEmpty()) {
            dispatchToast(baseApp.getString2(R.string.role_staff_size_hint))
            return false
        }
        return true
    }

    /**
     * The view is disabled before the coroutine starts, to block repeated taps. It is re-enabled
     * on failed validation, SUCCESS or ERROR, and body runs only after the id is saved.
     */
    fun submit(view: View?, body: () -> Unit) {
        view?.isEnabled = false
        launchApi {
            if (!validate()) {
                view?.isEnabled = true
                return@launchApi
            }
            // Form fields map to differently named repository parameters, and null text fields are
            // sent as empty strings.
            val res = roleRepo.create(
                teamCode = industryType,
                userName = realName.get() ?: "",
                teamName = roleName.get() ?: "",
                user = roleType,
                cell = staffSize
            )
            if (res.status == SUCCESS) {
                prefs.edit().putLong("createRoleId", res.data?.id ?: 0).apply()
                body()
                view?.isEnabled = true
            }
            if (res.status == ERROR) {
                dispatchToast(res.message)
                view?.isEnabled = true
            }
        }
    }

    suspend fun loadCategories(): Resource<List<RoleCategoryItem>> {
        return roleRepo.getRoleCategories()
    }

    suspend fun getRoleTypes(): Resource<List<RoleType>> {
        return requestHandler.requestResource(
            "sys/param?key=role_type",
            typeToken = object : TypeToken<List<SysParam>>() {}
        )
            .map { sysParams ->
                // Each param holds a RoleType as JSON; its key carries a "role_type." prefix
                sysParams?.map {
                    // A value that parses to null becomes a default RoleType(), and a null list
                    // becomes empty, so the result holds no nulls. For example, key
                    // "role_type.admin" gives key "admin".
                    gson().fromJson<RoleType>(
                        it.value,
                        object : TypeToken<RoleType>() {}.type
                    )?.apply {
                        key = it.key?.replace("role_type.", "") ?: ""
                    } ?: RoleType()
                }.orEmpty()
            }
    }
}
