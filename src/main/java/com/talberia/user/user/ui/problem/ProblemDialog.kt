/*
 * A bottom dialog offers help with login problems. It shares the activity's LoginImplModel, so it
 * sees the account typed on the login screen. "Forget" opens the set-password page, prefilling the
 * phone when an account exists. "Cancel" just dismisses the dialog.
 */
package com.talberia.user.user.ui.problem

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorriza.base.ktx.dataBinding
import com.dorriza.base.ktx.toPage
import com.dorriza.base.utils.screenWidth
import com.dorriza.user.model.Phone
import com.dorriza.user.ui.fragment.login.LoginImplModel
import com.talberia.user.user.R
import com.talberia.user.user.databinding.DialogProblemBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/problem-dialog")
class ProblemDialog : Hilt_ProblemDialog() {
	/**
	 * activityViewModels gives the same instance the hosting activity and its other fragments
	 * hold, not a fresh one.
	 */
	val model by activityViewModels<LoginImplModel>()
	val binding by dataBinding<DialogProblemBinding>(R.layout.dialog_problem)

	override fun onCreateContentView(parent: ViewGroup, saveInstanceState: Bundle?) {
		super.onCreateContentView(parent, saveInstanceState)
		binding.setClickHandler(ClickHandler())
		setGravity(Gravity.BOTTOM)
		animStyle = R.style.dialogAnim
		// The dialog spans the full screen width and sits at the bottom.
		setWidth(screenWidth())
	}

	inner class ClickHandler {
		fun onForget(view: View) {
			// A null or empty account gives a null bundle. For example, an account of "" opens the
			// page with no phone, while "138…" passes Phone(number = "138…").
			val bundle = if (model.account.get().isNullOrEmpty()) null else {
				bundleOf("phone" to Phone(number = model.account.get()!!))
			}
			toPage("/user/set-pwd-page") {
				with(bundle)
			}
			// Dismisses only after the navigation request is made.
			dismiss()
		}

		fun onCancel(view: View) {
			dismiss()
		}
	}
}
