/*
 * Shows a tabbed content screen whose tabs come from the view model's LiveData list. Each tab's
 * page is built from a route URI that opens the content list widget for the view location, with
 * that tab's type and display.
 */
package com.dorriza.content.ui.fragment.content.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import com.dorriza.base.ktx.createFragmentFromRoute
import com.dorriza.base.ktx.getString2
import com.dorriza.content.R
import com.dorriza.content.model.ViewTab
import com.dorriza.content.model.enumType.Location

open class CtViewFragment : Hilt_CtViewFragment<ViewTab>() {

    val viewModel by viewModels<ViewModel>()

    override fun createTabFragment(index: Int, tab: ViewTab?): Fragment {
        // A null tab still yields a URI, with the literal text null in the contentType and display
        // parameters.
        val uri = "/content/content-list-widget?location=${Location.view}&contentType=${tab?.type}&display=${tab?.getDisplay()?.name}"
        return createFragmentFromRoute(uri)
    }

    override fun getItems(): LiveData<List<ViewTab>> = viewModel.getTab()
    override fun getTitle(): String = requireContext().getString2(R.string.content_view_title)

    private var extras: Bundle? = null
    override fun onReceiveArguments(extra: Bundle) {
        super.onReceiveArguments(extra)
        extras = extra
    }
}
