/*
 * Walks the forgot-password flow through AppHost against the stub server. It accepts the protocol
 * dialog, goes to the account login page and opens help to reach ForgetActivity. There it sends a
 * code, submits a wrong code and then the server's real one, and tries a mismatched and then a
 * matching password pair. The SMS code is read straight from UserRoutes, and the stored password
 * is checked against UserRoutes.md5 of the new one.
 */
package com.talberia.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.talberia.user.user.ui.setPwd.ForgetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.routes.UserRoutes

/**
 * Forgot password from the account-login page: its help link, then ForgetActivity's nav graph,
 * CheckPhone -> VerifyCode -> ResetPwd; a wrong code and an unmatched repeat are refused.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    /**
     * Walks the view tree depth-first from the current window's decor view and drops any subtree
     * that isn't VISIBLE, so only on-screen fields count. Results come in layout order, which the
     * later destructuring into password and repeat relies on.
     */
    private fun editTexts(view: View = host.current.window.decorView): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps [id] and waits for the app's message; the message. */
    private fun refused(id: Int): String? {
        // Clears earlier toasts so that only a message raised by this tap can end the wait and be
        // returned.
        ShadowToast.reset()
        host.tapId(id)
        host.idle { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun codeThenNewPasswordResetsIt() {
        val phone = "13800000000"
        host.launch()
        host.tap(host.app.getString(R.string.protocol_dialog_comfir))
        host.follow()
        host.tapId(R.id.phoneLogin)
        host.follow() // the account page, the phone typed
        host.tap(host.app.getString(R.string.help_text))
        host.tap(host.app.getString(R.string.forget_password))
        val forget = host.follow()
        assertTrue("$forget ${host.texts()}", forget is ForgetActivity)
        host.tapId(R.id.user_code_send)
        host.idle { editTexts().size > 1 } // the code was sent: VerifyCode shows its code boxes
        val code = UserRoutes.lastSmsCode(host.server, phone)!!
        // Picks a wrong code that can never equal the real one: "1111" when the server's code is
        // "0000", otherwise "0000".
        host.type(if (code == "0000") "1111" else "0000")
        assertEquals("验证码错误", refused(R.id.user_verify_code))
        host.type(code)
        host.tapId(R.id.user_verify_code)
        host.idle { host.current.findViewById<View>(R.id.user_forget_submit)?.isShown == true }
        // The first two visible fields in tree order are the new password and its repeat.
        val (password, repeat) = editTexts()
        password.setText("654321")
        // Differs from the password only in its last digit, which is enough for the app's mismatch
        // check to refuse it.
        repeat.setText("654320")
        assertEquals("两次输入的密码不一致", refused(R.id.user_forget_submit))
        repeat.setText("654321")
        host.tapId(R.id.user_forget_submit)
        host.idle { host.current.isFinishing }
        // The server stores the MD5 of the password, so the expected value is hashed the same way.
        assertEquals(UserRoutes.md5("654321"), host.server.store.userByPhone(phone)!!.password)
        assertTrue(host.current.isFinishing)
    }
}
