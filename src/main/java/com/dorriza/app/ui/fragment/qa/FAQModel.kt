/*
 * Exposes the repository's help list and the two rules the FAQ page applies to it: which rows are
 * visible, and how a question opens or closes.
 */
package com.dorriza.app.ui.fragment.qa

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.FAQItem
import com.dorriza.base.viewmodel.UIViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FAQModel @Inject constructor(
    app: Application,
    val savedStateHandle: SavedStateHandle,
    private val repo: SettingRepo
) : UIViewModel(app) {

    /**
     * The help list flattened into rows: 0 a group, 1 a question, 2 the answer of the question
     * whose id is its parentId.
     */
    val helps: LiveData<List<FAQItem>> get() = repo.help

    /**
     * The rows shown: groups and questions always, an answer only while its question is expanded.
     */
    fun visibleRows(all: List<FAQItem>): List<FAQItem> {
        val expanded = all.filter { it.type == 1 && it.isExpand }.map { it.id }.toSet()
        // Example: rows G, Q7 expanded, A under 7, Q8 closed, A under 8 show as G, Q7, its answer,
        // Q8.
        return all.filter { it.type != 2 || it.parentId in expanded }
    }

    /**
     * Opens or closes a question; addedSubNum counts the answer rows it shows.
     */
    fun toggle(all: List<FAQItem>, question: FAQItem) {
        if (question.type != 1) return
        question.isExpand = !question.isExpand
        // A question with two answer rows gets 2 when opened and 0 when closed; the count is taken
        // from all rows, hidden ones included.
        question.addedSubNum = if (question.isExpand) all.count { it.type == 2 && it.parentId == question.id } else 0
    }
}
