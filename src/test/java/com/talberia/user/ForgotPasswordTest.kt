package com.talberia.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import com.dorriza.base.ktx.openRoute
import com.dorriza.user.model.Phone
import com.talberia.user.user.ui.setPwd.ForgetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.routes.UserRoutes

/** Forgot password: ForgetActivity's nav graph, CheckPhone -> VerifyCode -> ResetPwd. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val host = AppHost()

    @After
    fun stop() = host.stop()

    private fun editTexts(view: View = host.current.window.decorView): List<EditText> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is EditText -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun codeThenNewPasswordResetsIt() {
        val phone = "13800000000"
        host.launch()
        host.tap(host.app.getString(R.string.protocol_dialog_comfir))
        host.follow()
        // as the login page's problem dialog opens it, with the account typed there
        host.current.openRoute("/user/set-pwd-page") { with(bundleOf("phone" to Phone(number = phone))) }
        val forget = host.follow()
        assertTrue("$forget ${host.texts()}", forget is ForgetActivity)
        host.tapId(R.id.user_code_send)
        host.idle { editTexts().size > 1 } // the code was sent: VerifyCode shows its code boxes
        val code = UserRoutes.lastSmsCode(host.server, phone)
        assertTrue(host.texts().toString() + ShadowToast.getTextOfLatestToast(), code != null)
        editTexts().first().setText(code)
        host.tapId(R.id.user_verify_code)
        host.idle { host.current.findViewById<View>(R.id.user_forget_submit)?.isShown == true }
        editTexts().forEach { it.setText("654321") }
        host.tapId(R.id.user_forget_submit)
        host.idle { host.current.isFinishing }
        assertEquals(UserRoutes.md5("654321"), host.server.store.userByPhone(phone)!!.password)
        assertTrue(host.current.isFinishing)
    }
}
