/*
 * Splits the shared extension class list into pages, using the panel's column and row counts. On
 * request, it creates the module instances for one page.
 */
package com.dorriza.im.ui.widget.inputpanel.func

import android.app.Application
import com.dorriza.base.viewmodel.UIViewModel
import com.dorriza.im.ui.widget.inputpanel.func.module.ExtensionModule
import com.dorriza.ui.ktx.splitIntoPages
import kotlin.reflect.KClass
import kotlin.reflect.full.createInstance

class MyFunCellModel(app: Application) : UIViewModel(app) {

    val extensionClasses : List<KClass<out ExtensionModule>> = FunPanel.extensionClasses

    private val pages = extensionClasses.splitIntoPages(FunPanel.columnCount,FunPanel.rowCount)

    fun getPageCount(): Int = pages.size

    fun createPageModules(pageIndex : Int): MutableList<ExtensionModule> {

        // An index outside the pages throws. Each call makes new module instances.
        val kClassList = pages[pageIndex]
        val mutableList = mutableListOf<ExtensionModule>()

        kClassList.forEach { kc ->
            try {
                // createInstance needs a constructor with no required parameters. Classes that
                // fail with either caught exception are left out, so a page can hold fewer modules
                // than its classes.
                mutableList.add(kc.createInstance())
            } catch (e: IllegalAccessException) {

                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            }
        }

        return mutableList
    }
}
