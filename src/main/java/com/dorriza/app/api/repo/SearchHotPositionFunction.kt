/*
 * Writes each item's index into its position in place (the third item gets 2) and returns that
 * same list.
 */
package com.dorriza.app.api.repo

import com.dorriza.app.model.SearchHot

internal object SearchHotPositionFunction : (List<SearchHot>) -> List<SearchHot> {
    override fun invoke(list: List<SearchHot>): List<SearchHot> {
        list.forEachIndexed { index, item -> item.position = index }
        return list
    }
}
