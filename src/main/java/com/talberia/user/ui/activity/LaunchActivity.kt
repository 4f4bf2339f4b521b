/*
 * Sets up the first screen the app opens and the privacy consent prompt shown at startup.
 * dispatchLaunch gives the LaunchDispatcher two targets: a fallback of MainActivity, and a primary
 * of LoginActivity carrying a redirect back to the main route. The choice between the two targets
 * is left to LaunchDispatcher. showPrivacyAgreement builds a confirmation dialog whose body links
 * to the user agreement and privacy agreement web pages. Confirming calls onPrivacyAgreed and
 * cancelling finishes this activity.
 */
package com.talberia.user.ui.activity

import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.clickableText
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.createDialog
import com.dorriza.base.ktx.openRoute
import com.dorriza.base.ui.components.LaunchDispatcher
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.user.model.Redirect
import com.talberia.user.R
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.user.ui.login.main.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaunchActivity : Hilt_LaunchActivity() {
    override fun dispatchLaunch(dispatcher: LaunchDispatcher) = with(dispatcher) {
        fallbackPage {
            MainActivity::class
        }
        primaryPage {
            // The lambda receives a bundle; the Redirect stored here names "/project/main", the
            // route MainActivity is registered under, so login can lead on to the main screen.
            it.putParcelable("login_redirect", Redirect("/project/main"))
            LoginActivity::class
        }
    }

    override fun showPrivacyAgreement() {
        createDialog(ConfirmationDialog::class, null).apply {
            titleText = this@LaunchActivity.getString2(R.string.protocol_dialog_title)
            remarkGravity = 3
            // The body is built by chaining appendText, so its order is intro text, user agreement
            // link, the "and" string, privacy link, then closing text.
            remarkText = (
                this@LaunchActivity.getString2(R.string.protocol_dialog_content)
                    .appendText(this@LaunchActivity.getString2(R.string.user_protocol).clickableText {
                        // Tapping opens the web page route with key user_protocol, passing the
                        // localized link text as the page title query parameter.
                        this@LaunchActivity.openRoute(
                            "/app/webpage-page".buildPagePath() + "?key=user_protocol&title=" + this@LaunchActivity.getString2(R.string.user_protocol)
                        )
                    })
                    .appendText(this@LaunchActivity.getString2(R.string.and))
                    .appendText(this@LaunchActivity.getString2(R.string.private_protocol).clickableText {
                        // Same pattern as the user agreement link, but with key
                        // user_privacy_protocol and the privacy link text as the title.
                        this@LaunchActivity.openRoute(
                            "/app/webpage-page".buildPagePath() + "?key=user_privacy_protocol&title=" + this@LaunchActivity.getString2(R.string.private_protocol)
                        )
                    })
                    .appendText(this@LaunchActivity.getString2(R.string.protocol_dialog_second_content))
            )

            cancelText = this@LaunchActivity.getString2(R.string.protocol_dialog_cancel)
            confirmText = this@LaunchActivity.getString2(R.string.protocol_dialog_comfir)

            // Confirming runs onPrivacyAgreed first, and the lambda then returns true.
            submitCheck = {
                onPrivacyAgreed()
                true
            }
            // Declining closes the launch activity, so startup goes no further without consent.
            cancelCallback = {
                finish()
            }
        }.showDialog(supportFragmentManager)
    }
}
