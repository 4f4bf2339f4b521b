/*
 * Bundles resource ids for a selected icon, an unselected icon and the unselected icon's color.
 */
package com.dorriza.user.model

import com.dorriza.user.R

data class ProtocolChooseState(
    val selectIcon: Int = R.drawable.ui_select_icon,
    val unSelectIcon: Int = R.drawable.ic_not_selected,
    val unSelectIconColor: Int = R.color.black
)
