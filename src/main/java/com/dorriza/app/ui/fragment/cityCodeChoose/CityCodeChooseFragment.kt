/*
 * Shows country codes in an expandable list backed by CityCodeChooseAdapter and returns the tapped
 * code to the caller. initContent inflates the layout and attaches the adapter and both click
 * handlers. A child click hands back the child's code, while group clicks are swallowed so groups
 * don't toggle on tap.
 */
package com.dorriza.app.ui.fragment.cityCodeChoose

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.app.databinding.AppActivityCityChooseBinding
import com.dorriza.base.ktx.finish
import com.dorriza.base.ktx.inflateBinding
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.setResult
import com.dorriza.base.ui.fragments.BaseFragment

class CityCodeChooseFragment : BaseFragment() {

    override fun getTitle(): String = getStringRes(R.string.app_choose_country_title)

    private val model by viewModels<CityCodeChooseModel>()
    /**
     * Kept as a field so onChildClick reads the same items the list displays.
     */
    val cityAdapter = CityCodeChooseAdapter()


    override fun initContent(dataBindingView: ViewGroup, savedInstanceState: Bundle?) {
        val binding: AppActivityCityChooseBinding = inflateBinding(dataBindingView, R.layout.app_activity_city_choose)
        binding.expandableListView.isVerticalScrollBarEnabled = false
        binding.expandableListView.setAdapter(cityAdapter)
        binding.expandableListView.setOnGroupClickListener(this::onGroupClick)
        binding.expandableListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id -> onChildClick(parent, v, groupPosition, childPosition, id) }
        binding.letterIndexView.setTextColor(resources.getColor(R.color.colorPrimary))

    }

    /**
     * The code goes under the "countryCode" extra with RESULT_OK, and the result is set before
     * finish so the caller receives it.
     */
    private fun onChildClick(parent: ExpandableListView?, v: View?, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        val code = cityAdapter.getChild(groupPosition, childPosition)
        val intent = Intent()
        intent.putExtra("countryCode", code.code)
        setResult(Activity.RESULT_OK, intent)
        finish()
        return false
    }

    /**
     * Returning true marks the click as handled, so ExpandableListView skips its default expand or
     * collapse of the group.
     */
    private fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        return true
    }
}
