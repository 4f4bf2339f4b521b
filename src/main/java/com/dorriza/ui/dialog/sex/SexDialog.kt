/*
 * Bottom dialog for picking a sex value of 1 or 2. It seeds SexModel's selected flag from sex, and
 * on submit converts the flag back, passes it to callback, then dismisses.
 */
package com.dorriza.ui.dialog.sex

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.base.ktx.refDataBinding
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.ui.R
import com.dorriza.ui.databinding.UiSexDialogBinding
import com.dorriza.ui.dialog.BaseBottomDialog

/**
 * 性别选择dialog
 * */
open class SexDialog : BaseBottomDialog() {
    private val viewModel: SexModel by viewModels()
    private val bindingDelegate = refDataBinding<UiSexDialogBinding>(R.layout.ui_sex_dialog)
    private val binding
        get() = bindingDelegate.value
    var title: String? = null
    var sex = 1
    var callback: ((Int) -> Unit)? = null
    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        // Falls back to the ui_sex_title string when neither the caller nor the arguments gave a
        // non-empty title.
        title.let {
            if (it.isNullOrEmpty()) title = getString(R.string.ui_sex_title)
        }
        binding?.model = viewModel
        // Any sex other than 2, such as 0 or 3, shows as 1 and is submitted as 1.
        viewModel.selected.set(sex != 2)
        binding?.title?.text = title
        binding?.tvSubmit?.setThrottledClick {
            val sex = if (viewModel.selected.get()) 1 else 2
            callback?.invoke(sex)
            dismiss()
        }
    }

    override fun onReadArguments(extra: Bundle) {
        super.onReadArguments(extra)
        extra.getString("title").let {
            if (!it.isNullOrEmpty()) {
                title = it
            }
        }
        // A missing "sex" argument reads as -1 and keeps the current value, 1 by default.
        extra.getInt("sex", -1).let {
            if (it != -1) {
                sex = it
            }
        }
    }

}
