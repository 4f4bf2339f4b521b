/*
 * Binding adapters that connect clickable or dependent views to EditText fields, so layouts can
 * clear, mask, split or watch input. Each adapter runs at bind time and installs a click listener
 * or TextWatcher that then acts on the given views directly; no state is shared between adapters.
 */
package com.dorriza.role

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.dorriza.base.ktx.setThrottledClick

/**
 * A null receiver attaches nothing, and a null field turns the click into a no-op.
 */
@BindingAdapter("clearContent")
fun View?.bindClearButton(text: EditText?){
    val view = this
    view?.setThrottledClick {
        text?.setText("")
    }
}

@BindingAdapter("passwordToggle")
fun View.bindPasswordToggle(text: EditText?){
    val view = this
    view.setOnClickListener {
        val passwordType= text?.inputType
        // Only this exact masked combination counts as hidden; any other input type, including
        // null, goes to the else branch and becomes masked.
        if(passwordType==InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD){
            text?.inputType = InputType.TYPE_CLASS_TEXT
            // The cursor is put back at the end after the input type changes.
            text?.setSelection(text.length())
            view.setBackgroundResource(R.drawable.ic_open_eye)
        }else{
            text?.inputType=InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            text?.setSelection(text.length())
            view.setBackgroundResource(R.drawable.ic_close_eye)
        }
    }
}
@BindingAdapter("setTextSplitListener")
fun bindSplitTextInput(
    source: EditText,
    first: EditText,
    second: EditText,
    third: EditText,
    four: EditText,
    text: EditText,
    text1: EditText
){
    val targets= listOf(first,second,third,four,text,text1)
    source.addTextChangedListener(object:TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            if(s==null||s.length==0){
                targets.forEach { it.setText("") }
            }else{
                // One character per box
                val sourceStr=s.toString()
                for(i in 0 until sourceStr.length){
                    val c=sourceStr[i]
                    targets[i].setText(c.toString())
                }
                // The box at the last typed position gets the tail, boxes after it are cleared
                val strLength=s.length
                // The fold carries the zero-based position. For "ab", at position 1 the index
                // equals length 2, so second gets subSequence(1,2) = "b", and third through text1
                // are cleared.
                targets.fold(0){ sta,target->
                    val index=sta+1
                    if(index==strLength){
                        target.setText(s.toString().subSequence(sta, strLength))
                    }else if(index>strLength){
                        target.setText("")
                    }
                    index
                }
            }
        }

    })
}

@BindingAdapter("visibility","watchTo",requireAll = false)
fun bindVisibility(view:View,visible:Boolean?,text: EditText?){
    // An explicit visibility wins, and the watcher is installed only when none is bound.
    if(visible!=null) view.isVisible=visible
    if(visible==null&&text!=null){
        text.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ){

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ){

            }

            // Only later edits are seen, so the view keeps its current state until the field first
            // changes. Non-empty text shows the view and empty text hides it.
            override fun afterTextChanged(s: Editable?) {
                if(s!=null)
                    view.isVisible=s.isEmpty()!=true
            }

        })
    }
}
