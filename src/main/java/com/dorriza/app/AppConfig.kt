/*
 * Holds app-wide configuration and the hooks that decide which Fragment a tab shows and where a
 * category click leads. createTabFragment tries a route when the tab's bundle has location
 * "search", otherwise tabFragmentClass, then tabPageRoute, then defaultFragment; an unset hook
 * falls through to the next step or to EmptyFragment. openCategory lets categoryInterceptor claim
 * a click before routing.
 */
package com.dorriza.app

import android.content.Context
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.dorriza.app.model.BannerConfig
import com.dorriza.app.model.Category
import com.dorriza.app.model.ModuleConfig
import com.dorriza.app.model.TabMode
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.logDebug
import com.dorriza.base.ktx.routeByType
import com.dorriza.base.ui.fragments.EmptyFragment
import java.lang.ref.SoftReference
import kotlin.reflect.KClass

object AppConfig {
    val banners = mutableMapOf<String,BannerConfig>()
    val modules = mutableMapOf<String, ModuleConfig>()
    var systemVersionKey = "sys.android_version"

    var webViewRef: SoftReference<WebView>? = null
        private set

    /**
     * 分类被点击 可以根据分栏id决定跳转目标
     */
    var categoryInterceptor: (((LifecycleOwner, Context?, Category) -> Boolean))? = null

    var tabFragmentClass: ((TabMode) -> KClass<Fragment>?)? = null

    var tabPageRoute:((TabMode)->String?)? = null

    var tabRoute:((TabMode)->String?)? = null

    private var tabSelectedListener:((tabMode: TabMode)->Unit)? = null

    internal fun notifyTabSelected(tabMode: TabMode){
        tabSelectedListener?.invoke(tabMode)
    }

    fun defaultFragment(tabMode: TabMode):Fragment{
        return EmptyFragment()
    }

    /**
     * 根据 tabMode 创建分栏对应的 Fragment
     */
    fun createTabFragment(tab: TabMode?):Fragment {
        if (tab == null) {
            logDebug("tab 为空")
            return EmptyFragment()
        }
        // Fires for every non-null tab before any Fragment is built, even when the result ends up
        // an EmptyFragment.
        notifyTabSelected(tab)
        // Only the "search" location uses tabRoute; every other tab skips it.
        return if(tab.paramsBundle.getString("location")=="search"){
            createFragmentFromRoute(tab)
        }else {
            return tabFragmentClass?.invoke(tab)?.let {
                createFragment(it) {  putAll(tab.paramsBundle) }
            }?: createPageFragment(tab)
        }

    }

    fun createPageFragment(tabMode: TabMode):Fragment{
        return tabPageRoute?.invoke(tabMode)?.let {
            createFragmentFromRoute(it){
                putAll(tabMode.paramsBundle)
            }
        }?:defaultFragment(tabMode)
    }

    /**
     * Unlike the other paths, the tab's bundle params are not copied into this fragment.
     */
    fun createFragmentFromRoute(tab: TabMode):Fragment{
        return tabRoute?.invoke(tab)?.let {
            // The String argument resolves to the imported createFragmentFromRoute, not this
            // TabMode overload, so there is no recursion.
            createFragmentFromRoute(it)
        }?:EmptyFragment()
    }

    /**
     * 打开某一个分栏
     */
    fun openCategory(owner: LifecycleOwner, manager: FragmentManager, category: Category) {
        // Only a Fragment or Context owner yields a context; any other owner gets null, which
        // still reaches the interceptor but skips routing.
        val fromContext: Context? = when (owner) {
            is Fragment -> {
                owner.context
            }
            is Context -> {
                owner
            }
            else -> {
                null
            }
        }
        // Returning true consumes the click; false or no interceptor falls through to routeByType.
        if (categoryInterceptor?.invoke(owner, fromContext, category) == true) {
            return
        }
        fromContext?.routeByType(
            owner,
            category.targetPath,
            category.targetType,
            category.targetId,
            fragmentManager = manager
        )
    }
}
