/*
 * Bundles resource IDs for the selected and unselected icons and the unselected icon color.
 */
package com.dorriza.role.model

import com.dorriza.role.R

data class ProtocolChooseState(
    val selectIcon: Int = R.drawable.ui_select_icon,
    val unSelectIcon: Int = R.drawable.ic_not_selected,
    val unSelectIconColor: Int = R.color.black
)
