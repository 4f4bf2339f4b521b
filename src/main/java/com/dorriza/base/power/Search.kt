/*
 * Builds a route to the search page from an Activity or Fragment, animating the given views as
 * shared elements by their transition names. Both paths are URL-encoded and added as query
 * parameters only when non-empty. For example, readyPath "a" and resultPath "b" give
 * /app/search-page?readyPath=a&resultPath=b, and passing neither gives the bare path.
 */
package com.dorriza.base.power

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.openRoute
import com.dorriza.base.ktx.urlEncode

/**
 * Activity扩展函数，从一个Activity进入搜索
 */
fun Activity.startSearchPage(
    vararg tranView: View,
    readyPath: String?,
    resultPath: String?
){
    val optionsCompat= ActivityOptionsCompat.makeSceneTransitionAnimation(this,*tranView.map { androidx.core.util.Pair(it,it.transitionName) }.toTypedArray())
    val readyPathAd=readyPath?.urlEncode()
    val resultPathAd=resultPath?.urlEncode()
    val builder=StringBuffer()
    builder.append("?")
    if (!readyPathAd.isNullOrEmpty()){
        builder.append("readyPath=${readyPathAd}")
    }
    // A length above 1 means readyPath was appended, so the separator only follows it.
    if (builder.length>1){
        builder.append("&")
    }
    if (!resultPathAd.isNullOrEmpty()){
        builder.append("resultPath=${resultPathAd}")
    }
    val params=builder.toString()
    var path="/app/search-page"
    if (params.length>1){
        path+=params
    }
    openRoute(path, optionsCompat)
}


fun Fragment.startSearchPageFromFragment(
    vararg tranView: View,
    readyPath: String?,
    resultPath: String?
){
    requireActivity().startSearchPage(*tranView, readyPath = readyPath, resultPath = resultPath)
}
