/*
 * Links a letter index strip to a list: touching a letter shows it in the hint view and scrolls
 * the list to that letter's group. Cancelling the touch hides the hint.
 */
package com.dorriza.app.ui.fragment.city

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorriza.base.recyclerview.ExpandRecyclerAdapter

class IndexControl(val listView: RecyclerView, val letterIndexView: LetterIndexView, val tv_hint: TextView, val letterSet: Set<String>) {


    init {
        letterIndexView.setOnTouchingLetterChangedListener(LetterChangedListener())
    }

    inner class LetterChangedListener : LetterIndexView.OnTouchingLetterChangedListener {
        override fun onCancel() {
            tv_hint.visibility = View.INVISIBLE
        }

        override fun onTouchingLetterChanged(s: String) {
            tv_hint.visibility = View.VISIBLE
            tv_hint.text = s
            // The letter's place in letterSet's iteration order is used as the group index. A
            // letter not in the set leaves the hint showing but does not scroll.
            val pos = if (letterSet.contains(s)) letterSet.indexOf(s) else -1
            if (pos == -1) {
                return
            }
            val adapter = listView.adapter
            // Any adapter that is not an ExpandRecyclerAdapter scrolls to position 0.
            val p = (adapter as? ExpandRecyclerAdapter<*, *>)?.getPosition(pos) ?: 0
            listView.smoothScrollToPosition(p)
        }
    }

}
