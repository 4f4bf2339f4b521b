/*
 * A WeChat login protocol dialog. It supplies the user and privacy protocol links, renders them
 * into the login protocol text, and on submit posts a bundle with "wechat" set to true to the
 * hosting activity.
 */
package com.talberia.user.user.ui.protocol

import android.widget.TextView
import androidx.core.os.bundleOf
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.postEventToActivity
import com.dorriza.base.ktx.setLinkText
import com.dorriza.base.ktx.stringOf
import com.talberia.user.user.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 微信登录协议
 */
@AndroidEntryPoint
class ProtocolDialog : Hilt_ProtocolDialog() {
	override fun getProtocolPairs(): Array<Pair<String, String>>? =
		arrayOf(
			stringOf(R.string.user_protocol) to "user_protocol",
			stringOf(R.string.private_protocol) to "user_privacy_protocol"
		)

	override fun onSubmitClick() {
		super.onSubmitClick()
		// The activity receives {"wechat": true} after the base submit handling runs.
		requireActivity().postEventToActivity(bundleOf("wechat" to true))
	}

	/**
	 * Spreads the given pairs as links into the protocol_login text, using the protocol_color
	 * resource.
	 */
	override fun applyProtocolLinks(view: TextView, toString: String, color: Int, protocol: Array<Pair<String, String>>) {
		view.setLinkText(
			stringOf(R.string.protocol_login),
			colorOf(R.color.protocol_color),
			false,
			*protocol
		)
	}
}
