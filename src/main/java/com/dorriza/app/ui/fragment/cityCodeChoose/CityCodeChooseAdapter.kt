/*
 * Expandable adapter with CountryFirstCode groups and CountryCode children. Every group uses the
 * city group layout and every child uses the city item layout, whatever the position.
 */
package com.dorriza.app.ui.fragment.cityCodeChoose

import com.dorriza.app.R
import com.dorriza.app.model.CountryCode
import com.dorriza.app.model.CountryFirstCode
import com.dorriza.base.ui.adapter.SingleExpandableAdapter

class CityCodeChooseAdapter : SingleExpandableAdapter<CountryFirstCode, CountryCode>() {

    override fun getGroupLayout(groupPosition: Int): Int {
        return R.layout.app_view_item_city_group
    }

    override fun getChildLayout(groupPosition: Int, childPosition: Int): Int {
        return R.layout.app_view_item_city
    }
}
