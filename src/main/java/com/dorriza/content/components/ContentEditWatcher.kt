/*
 * Watches an EditText so that each URLSpan is deleted as a whole and the text length can be
 * capped. beforeTextChanged notes an insertion and, on a deletion, the one link covering the
 * deleted spot; onTextChanged records the inserted range; afterTextChanged removes that link,
 * reports its id and kind, or cuts the last insertion when the text grows past maxLength. The
 * watcher registers itself when constructed.
 */
package com.dorriza.content.components

import android.text.Editable
import android.text.TextWatcher
import android.text.style.URLSpan
import android.widget.EditText
import java.lang.ref.SoftReference

@Suppress("DEPRECATION")
class ContentEditWatcher(editText: EditText) : TextWatcher {

    private var inserting = false
    private var changeStart = 0
    private var changeEnd = 0
    /**
     * -1 means no limit; afterTextChanged checks for it before trimming.
     */
    private var maxLength = -1
    private var maxLengthListener: OnMaxLengthListener? = null
    private var editTextRef: SoftReference<EditText>

    private var urlSpan: URLSpan? = null

    init {
        this.editTextRef = SoftReference(editText)
        editText.addTextChangedListener(this)
    }

    private var linkListener: ((Pair<String, String>) -> Unit)? = null

    fun setLinkListener(listener: (Pair<String, String>) -> Unit) {
        linkListener = listener
    }

    override fun beforeTextChanged(charSequence: CharSequence, index: Int, deleteLength: Int, addLength: Int) {
        if (addLength != 0) {
            this.inserting = true
        }
        if (deleteLength != 0) {
            val editable = editTextRef.get()!!.text
            // Finds link spans touching index+1 that start at or before index; urlSpan is set only
            // when exactly one matches, and zero or several leave it unchanged.
            val urlSpans =
                editable.getSpans(index + 1, index + 1, URLSpan::class.java)
                    .filter { editable.getSpanStart(it) <= index }
            if (urlSpans.size == 1) {
                this.urlSpan = urlSpans[0]
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, index: Int, deleteLength: Int, addLength: Int) {
        if (this.inserting) {
            this.changeStart = index
            this.changeEnd = index + addLength
        }
    }

    override fun afterTextChanged(editable: Editable) {
        if (urlSpan != null) {
            val spanStart = editable.getSpanStart(urlSpan)
            val spanEnd = editable.getSpanEnd(urlSpan)
            // Detaching around the delete keeps this watcher from handling its own edit.
            editTextRef.get()!!.removeTextChangedListener(this)
            val url = urlSpan!!.url
            // The id is whatever follows the last "?id="; a url ending "topic?id=42" reports
            // ("42", "topic"), and any url without "topic" is reported as "user".
            val topicId = url.split("?id=").last()
            if (url.contains("topic")) {
                linkListener?.invoke(Pair(topicId, "topic"))
            } else {
                linkListener?.invoke(Pair(topicId, "user"))
            }
            editable.delete(spanStart, spanEnd)
            editTextRef.get()!!.addTextChangedListener(this)
            urlSpan = null
        }

        if (this.maxLength != -1 && this.maxLength < editable.length) {
            this.maxLengthListener?.onMaxLengthReached()
            this.editTextRef.get()!!.removeTextChangedListener(this)
            // Removes only the range onTextChanged recorded, e.g. 3 characters typed at 10 delete
            // 10 to 13.
            editable.delete(this.changeStart, this.changeEnd)
            this.editTextRef.get()!!.addTextChangedListener(this)
        }
    }

    interface OnMaxLengthListener {
        fun onMaxLengthReached()
    }
}
