/*
 * Turns each Module into a new Category through DataCopy, copying the module's icon into the
 * category's cover, and tags every result with showType "module".
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.Category
import com.dorriza.app.model.Module
import com.dorriza.base.network.data.copy.DataCopy
import kotlin.reflect.KProperty1

class ModuleListCategoryMapper: ((List<Module>) -> List<Category>) {
    override fun invoke(it: List<Module>): List<Category> {
        return it.map { module ->
            val params: Array<Pair<KProperty1<Module, *>, KProperty1<Category, *>>> =
                arrayOf(
                    Module::icon to Category::cover,
                )
            val category = DataCopy.copyTo(module, Category::class, *params)
            // This is assigned after the copy, so it replaces whatever copyTo put in this field.
            category.showType = "module"
            category
        }
    }
}
