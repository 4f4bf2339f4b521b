/*
 * A centered text-input dialog set up through its public properties, which are read only when the
 * content view is built, so they must be set before the dialog is shown. Building the content
 * inflates the layout and lets viewInitializer adjust it. It then fills in defaults for the title,
 * button texts and hint, and applies the text, the padding and the character counter. A text
 * watcher keeps the counter current and cuts input longer than maxCount. Submit dismisses only
 * when validator accepts the trimmed text, while cancel calls cancelListener and then dismisses.
 */
package com.dorriza.ui.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.utils.dpToPixels
import com.dorriza.base.utils.intDpToPixels
import com.dorriza.ui.R

class EditDialog(
) : BaseDialogFragment() {

    var title: CharSequence? = null
    /**
     * Receives the trimmed input on submit, and returning true closes the dialog; when it is null,
     * submit never dismisses.
     */
    var validator: ((String) -> Boolean)? = null
    var cancelListener: (() -> Unit)? = null
    var viewInitializer: ((view: View) -> Unit)? = null
    /**
     * The default empty value is swapped for the standard cancel string, and only null hides the
     * cancel button and its divider.
     */
    var cancelText: CharSequence? = ""
    var submitText: CharSequence? = ""
    var hint: CharSequence = ""
    var defaultText: CharSequence = ""

    //是否显示，剩余字数
    var showCount: Boolean = true
    var minLines = 1
    /**
     * A value of -1 means no limit and forces showCount off, whatever showCount was set to.
     */
    var maxCount = -1

    /**
     * When not empty, this replaces defaultText in the field, because it is applied after it.
     */
    var inputText = ""


    override fun onCreateContentView(parent: ViewGroup, bundle: Bundle?) {
        super.onCreateContentView(parent, bundle)

        val view =
            LayoutInflater.from(context).inflate(R.layout.ui_edit_dialog, parent, true)

        // This runs before the title and button texts are assigned, so any text it puts on those
        // views is overwritten below.
        viewInitializer?.invoke(view)

        if (title == null || title!!.isEmpty()) {
            title = getString(R.string.ui_def_title)
        }
        // An empty value, the default, is replaced by the standard string; only
        // null keeps the cancel button hidden further down.
        if (cancelText?.isEmpty() == true) {
            cancelText = resources.getString(R.string.cancel)
        }
        if (submitText?.isEmpty() == true) {
            submitText = resources.getString(R.string.determine)
        }

        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val tvSubmit = view.findViewById<TextView>(R.id.tvSubmit)
        val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
        val maxCountText = view.findViewById<TextView>(R.id.maxCount)
        val tvEditText = view.findViewById<EditText>(R.id.content)

        val line = view.findViewById<View>(com.dorriza.base.R.id.line)
        if (maxCount == -1) {
            showCount = false
        }
        // dp becomes the edit field's bottom padding, 20dp while the counter is shown and 12dp
        // otherwise.
        val dp = if (showCount) {
            maxCountText?.visibility = View.VISIBLE
            maxCountText?.text = "0/$maxCount"
            dpToPixels(20f)

        } else {
            maxCountText?.visibility = View.GONE
            dpToPixels(12f)
        }

        tvEditText?.setPadding(tvEditText.paddingStart,tvEditText.paddingTop,tvEditText.paddingEnd, dp)

        tvTitle?.text = title
        tvSubmit?.text = submitText
        tvCancel?.text = cancelText
        tvEditText?.minLines = minLines

        //默认提示文案
        hint = hint.ifEmpty {
            getString(R.string.ui_edit_dialog_hint)
        }
        // The hint is used only when there is no default text. With default text "abc" and
        // maxCount 10, the counter reads "3/10".
        if (defaultText.isEmpty()) {
            tvEditText?.hint = hint
        } else {
            tvEditText?.setText(defaultText)
            maxCountText?.text = "${defaultText.length}/$maxCount"
        }
        if (inputText.isNotEmpty()) {
            tvEditText?.setText(inputText)
        }



        tvEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && showCount) {
                    // Calling setText here runs the watcher again with the cut text, whose length
                    // equals maxCount, so that pass updates the counter. For example, with
                    // maxCount 5, pasting 8 characters keeps the first 5, moves the caret to the
                    // end and shows "5/5".
                    if (editable.length > maxCount) {
                        tvEditText.setText(editable.subSequence(0, maxCount))
                        tvEditText.setSelection(maxCount)
                    } else {
                        maxCountText?.text = "${editable.length}/$maxCount"
                    }
                }
            }
        })



        setGravity(Gravity.CENTER)
        setWidth(250.intDpToPixels())
        setCancelOnTouchOutside(false)

        // Empty text was already replaced above, so by this point only a null cancelText hides the
        // button.
        if (cancelText.isNullOrEmpty()) {
            tvCancel?.visibility = View.GONE
            line?.visibility = View.GONE
        }

        tvCancel?.setThrottledClick {
            cancelListener?.invoke()
            dismiss()
        }
        tvSubmit?.setThrottledClick {
            if (validator?.invoke("${tvEditText?.text}".trim()) == true) {
                dismiss()
            }
        }
    }


}
