/*
 * Turns the repository's join list into JoinRoleItem values by reflection. For each user, every
 * parameter of the item's first constructor is read from the user. It first tries a method named
 * get plus the capitalised parameter name, then a method with the bare name. A value is kept only
 * when its Kotlin type name matches the parameter's, and otherwise it is passed as null.
 * DataCopy.copyProperties then copies the user's properties onto the constructed item.
 */
package com.dorriza.role.ui.fragment.roleselect

import android.app.Application
import com.dorriza.base.ktx.capitalize
import com.dorriza.base.model.api.Resource
import com.dorriza.base.model.api.map
import com.dorriza.base.network.data.copy.DataCopy
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.role.model.JoinRoleItem
import kotlin.reflect.full.createInstance

class RoleSelectModel(app: Application , val repo : RoleRepo) : UIViewModel(app) {

    /**
     * The mapped result is cast unchecked to Resource<List<JoinRoleItem>>, and a null user list
     * stays null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getIds() = repo.getJoinList().map { users ->
        users?.map { user ->
            // Builds the item through its first constructor, reading every argument from the user's getter of the same name
            val constructor = JoinRoleItem::class.constructors.first()
            // A parameter's name is null only when it has none, such as a receiver, and that case
            // passes null.
            val params = constructor.parameters.map { it.type to it.name }
            val args = ArrayList<Any?>()
            for ((type, name) in params) {
                try {
                    val value = if (name == null) {
                        null
                    } else {
                        val method = try {
                            // For a name such as id, this tries getId first and then id. If both
                            // lookups fail, the outer catch records the field as missing.
                            user.javaClass.getMethod("get" + name.capitalize())
                        } catch (e: Exception) {
                            user.javaClass.getMethod(name)
                        }
                        method.invoke(user)
                    }
                    // Values whose type differs from the parameter type are passed as null
                    val sameType = value != null &&
                        DataCopy.toKotlinTypeName(type.toString().replace("?", "")) ==
                        DataCopy.toKotlinTypeName(value::class.qualifiedName.toString().replace("?", ""))
                    args.add(if (sameType) value else null)
                } catch (e: Exception) {
                    // An unreadable argument is reported and passed as null
                    if (name != null) {
                        with(DataCopy) { name.logMissingField(user::class, JoinRoleItem::class) }
                    }
                    args.add(null)
                }
            }
            // With no constructor parameters, createInstance builds the item instead.
            val item = if (args.isEmpty()) {
                JoinRoleItem::class.createInstance()
            } else {
                // Arguments must stay in declaration order, and each loop pass adds exactly one
                // entry, so args always lines up with params.
                constructor.call(*args.toTypedArray())
            }
            // Runs after construction and copies the user's properties onto the built item.
            DataCopy.copyProperties(user, item, emptyArray(), null)
            item
        }
    } as Resource<List<JoinRoleItem>>
}
