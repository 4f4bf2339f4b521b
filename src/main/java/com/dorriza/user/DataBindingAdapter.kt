/*
 * Helpers that link EditText inputs to other views through click handlers and TextWatcher
 * callbacks. The clear and password-toggle helpers act on click. linkCodeInputs, and
 * bindVisibility when visible is null, attach watchers whose afterTextChanged updates other views
 * from the current text. The password toggle keeps no flag of its own and reads only the input's
 * current type.
 */
package com.dorriza.user

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.dorriza.base.ktx.setThrottledClick

/**
 * A null receiver or a null phoneInput makes this a no-op.
 */
fun View?.bindClearButton(phoneInput:EditText?){
    val view = this
    view?.let {
        it.setThrottledClick {
            phoneInput?.setText("")
        }
    }
}

fun View.bindPasswordToggle(passwordInput:EditText?){
    val view = this
    view.setOnClickListener { clickedView ->
        togglePasswordVisibility(passwordInput,view,clickedView)
    }
}

/**
 * Only input type 129 switches to type 1 with the open-eye icon; any other type, or a null input,
 * shows the closed-eye icon on targetView.
 */
fun togglePasswordVisibility(input: EditText?,targetView:View,clickedView:View?) {
    when (input?.inputType) {
        129 -> {
            // 当前隐藏 → 改为可见
            input.inputType = 1
            // Puts the cursor at the end of the text after the type change.
            input.setSelection(input.length())
            targetView.setBackgroundResource(R.drawable.ic_open_eye)
        }
        else -> {
            input?.inputType = 129 // 切回隐藏
            input?.setSelection(input.length())
            targetView.setBackgroundResource(R.drawable.ic_close_eye)
        }
    }
}



/**
 * A null five or six is dropped, leaving four to six boxes.
 */
fun linkCodeInputs(source:EditText,first:EditText,second:EditText,third:EditText,four:EditText,five:EditText?,six:EditText?) {
 val views = arrayOf(first, second, third, four, five, six).filterNotNull()
    source.addTextChangedListener(object :TextWatcher{
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {

        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable.isNullOrEmpty()){
                views.forEach {
                    it.setText("")
                }
            } else {
                // Character i goes into views[i], so the text must not be longer than the list of
                // boxes.
                editable.toString().forEachIndexed { index, c ->
                    views[index].setText(c.toString())
                }
                // Boxes past the end of the text are cleared. With six boxes and text "12", boxes
                // 0 and 1 hold 1 and 2, and boxes 2 to 5 become empty.
                views.forEachIndexed { index, codeInput ->
                    val nextIndex = index+1
                    when{
                        nextIndex == editable.length->{
                            codeInput.setText(editable.toString().subSequence(index, editable.length))
                        }
                        nextIndex > editable.length->{
                            codeInput.setText("")
                        }
                    }
                }

            }
        }
    })
}


/**
 * A non-null visible sets visibility once. A null visible attaches a watcher that hides view while
 * the text is empty; it acts only from the next edit.
 */
fun bindVisibility(view: View,visible:Boolean?,text: EditText?){
    visible?.let {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
    if (visible == null){
        text?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {

            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let {
                    view.visibility = when(it.length) {
                        0 -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            }

        })
    }
}
