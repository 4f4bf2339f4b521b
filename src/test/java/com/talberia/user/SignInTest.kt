/*
 * Signs in through each path the login screen offers and checks the screen that follows, driving
 * the app with AppHost against host.server, whose store the tests seed (wx_codes, wx_bindings,
 * um_tokens) and read (SMS codes, users). The helpers must run in order. loginScreen launches the
 * app and accepts consent, accountPage needs the login screen on top, and submit waits for either
 * outcome. mainAfter hands the login page's result back to the login screen, which then opens the
 * main screen. WeChat's answer is fed in by hand with the state of the request the app recorded.
 */
package com.talberia.user

import android.app.Activity
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.openRoute
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.recordWeChatRequests
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.main.MainActivity
import com.talberia.user.user.ui.login.main.LoginActivity
import com.talberia.user.user.ui.setPwd.ForgetActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.routes.UserRoutes
import java.io.File

/**
 * Sign-in as a user does it from the login screen: by password, SMS code, stored token, WeChat
 * (a bound member, a new user binding a phone) and one-click login; a wrong input shows the app's
 * message and the page stays for the right one; a page that needs login, opened signed out, comes
 * after the login; an expired session goes back to login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {
    private val host = AppHost()
    /**
     * The number the account page starts with; the server keys its SMS codes and the um_tokens row
     * by it.
     */
    private val phone = "13800000000"

    @After
    fun stop() = host.stop()

    /** A first launch, consent agreed: the login screen. */
    private fun loginScreen(): Activity {
        host.launch()
        host.tap(host.app.getString(R.string.protocol_dialog_comfir))
        // The !! fails the test at once if agreeing to the consent dialog started no activity.
        return host.follow()!!
    }

    /** The account-login page, opened from the login screen (it starts on code login, the phone typed). */
    private fun accountPage(): Activity {
        host.tapId(R.id.phoneLogin)
        return host.follow()!!
    }

    /** Submits the account page, protocol ticked once; waits for a message or the page's close. */
    private fun submit(page: Activity, tick: Boolean = false) {
        // Clears the last toast, so a message from an earlier submit can neither end the wait
        // below nor pass the assertion after it.
        ShadowToast.reset()
        // Only the first submit of a page ticks the box; later submits on the same page pass
        // tick=false and keep its state.
        if (tick) host.tapId(R.id.user_protocol_choose)
        host.tapId(R.id.user_login_submit)
        // Either outcome ends the wait: a rejected input leaves a toast, and a sign-in finishes
        // the page.
        host.idle { ShadowToast.getTextOfLatestToast() != null || page.isFinishing }
    }

    /** The main screen, after the login page's result reaches the login screen. */
    private fun mainAfter(login: Activity): Activity? {
        // The account page was started for a result by the login screen; only after that result
        // arrives does the login screen start the main one.
        host.resultTo(login)
        return host.follow()
    }

    @Test
    fun wrongPasswordShowsTheMessageThenTheRightOneSignsIn() {
        val login = loginScreen()
        val page = accountPage()
        // the phone's country code shows beside it
        assertTrue(host.texts().toString(), "+86" in host.texts())
        // The page starts in code mode, so this switches it to password entry first.
        host.tap(host.app.getString(R.string.phone_prw_login))
        host.screenshot(File("target/account-login.png"))
        host.type("654321")
        // 654321 is refused; 123456 is the password the server accepts for this phone, the one
        // signInWithPassword also uses below.
        submit(page, tick = true)
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        host.type("123456")
        submit(page)
        assertTrue(page.isFinishing)
        assertTrue(mainAfter(login) is MainActivity)
    }

    @Test
    fun smsCodeSignsInAfterAWrongOne() {
        val login = loginScreen()
        val page = accountPage()
        host.tapId(R.id.user_code_send)
        // Waits until the server has recorded a code for this phone with the purpose sms_login,
        // since the send is asynchronous.
        host.idle { UserRoutes.lastSmsCode(host.server, phone, "sms_login") != null }
        val code = UserRoutes.lastSmsCode(host.server, phone, "sms_login")!!
        // The wrong code always differs from the real one: "1111" if the server sent "0000", else
        // "0000".
        host.type(if (code == "0000") "1111" else "0000")
        submit(page, tick = true)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        host.type(code)
        submit(page)
        assertTrue(page.isFinishing)
        assertTrue(mainAfter(login) is MainActivity)
    }

    /**
     * A returning member: signed in, then logged out from the settings, which leaves the server's
     * login token on the device; the login screen it comes back to.
     */
    private fun logOut(): Activity {
        host.signInToMain()
        host.tap(host.tab(4))
        host.tap("设置")
        // The settings page, so its logout entry can be tapped.
        host.follow()
        host.tap(host.app.getString(R.string.app_setting_logout))
        host.tapId(R.id.tvSubmit)
        return host.follow()!!
    }

    @Test
    fun storedTokenSignsInThroughTheTokenPage() {
        val login = logOut()
        assertTrue(login is LoginActivity)
        // the token page, for the member who logged out
        val page = host.follow()!!
        assertTrue(host.texts().toString(), "Demo" in host.texts())
        host.screenshot(File("target/token-login.png"))
        // Nothing is typed: the stored token does the sign-in, and only the protocol box is
        // needed.
        submit(page, tick = true)
        assertTrue(page.isFinishing)
        assertTrue(mainAfter(login) is MainActivity)
    }

    @Test
    fun oneClickLoginAfterLeavingTheTokenPage() {
        // the carrier's answer for this phone: the verify stand-in's token
        host.server.store.table("um_tokens").add(mutableMapOf("token" to "stand-in-token", "phone" to phone))
        // The um_tokens row was seeded before logging out, so the one-click request finds this
        // phone for its token.
        val login = logOut()
        host.follow()
        host.tap(host.app.getString(R.string.other_login))
        host.resultTo(login)
        // Going back to the login screen after its result has arrived is what lets it go on to the
        // main screen.
        host.backTo(login)
        assertTrue(host.follow() is MainActivity)
    }

    /** Taps WeChat login, agrees in the protocol dialog; WeChat answers the request with [code]. */
    private fun weChatLogin(code: String) {
        // Each request the app sends to WeChat, with the value recorded beside it.
        val sent = mutableListOf<Pair<BaseReq, Any?>>()
        recordWeChatRequests(sent)
        host.tapId(R.id.wechatLogin)
        host.tapId(R.id.user_protocol_choose)
        host.tap(host.app.getString(R.string.protocol_dialog_comfir))
        // single() fails the test unless exactly one request was sent; its state is echoed in the
        // answer, as WeChat's own answer does.
        val request = sent.single().first as SendAuth.Req
        ShadowToast.reset()
        WeChat.dispatchResp(SendAuth.Resp().apply { errCode = 0; this.code = code; state = request.state })
        // Waits for a toast (the code was refused) or a started activity (the main screen or the
        // bind page).
        host.idle { ShadowToast.getTextOfLatestToast() != null || shadowOf(host.app).peekNextStartedActivity() != null }
    }

    @Test
    fun weChatSignsInABoundMemberAfterAnUnknownCode() {
        // wx-bound resolves to openid o-demo, which the next row binds to user 1; wx-unknown, used
        // first, has no row at all.
        host.server.store.table("wx_codes").add(mutableMapOf("code" to "wx-bound", "openid" to "o-demo"))
        host.server.store.table("wx_bindings").add(mutableMapOf("openid" to "o-demo", "userId" to 1L))
        loginScreen()
        weChatLogin("wx-unknown")
        assertEquals("微信授权已失效，请重试", ShadowToast.getTextOfLatestToast())
        weChatLogin("wx-bound")
        assertTrue(host.follow() is MainActivity)
    }

    @Test
    fun newWeChatUserBindsAPhoneAndIsSignedIn() {
        // o-new has no binding, so the app opens the bind page; the nickname is expected on the
        // user created at 180.
        host.server.store.table("wx_codes").add(mutableMapOf("code" to "wx-new", "openid" to "o-new", "nickname" to "WxCarol"))
        val login = loginScreen()
        weChatLogin("wx-new")
        val bind = host.follow()
        assertTrue(bind is ForgetActivity)
        host.type("13900000099")
        host.tapId(R.id.user_code_send)
        // The verify-code view only shows once the code was sent, so it marks the send's success.
        host.idle { bind!!.findViewById<android.view.View>(R.id.user_verify_code)?.isShown == true } // the code was sent: its page shows
        // No purpose is passed here, unlike the sms_login lookup above.
        host.type(UserRoutes.lastSmsCode(host.server, "13900000099")!!)
        host.tapId(R.id.user_verify_code)
        host.idle { bind!!.isFinishing }
        assertEquals("WxCarol", host.server.store.userByPhone("13900000099")!!.nickname)
        assertTrue(mainAfter(login) is MainActivity)
    }

    @Test
    fun pageNeedingLoginOpensAfterSigningIn() {
        loginScreen()
        // a link that needs login, as a banner or a push would open it
        host.current.openRoute("${"/app/feedback-page".buildPagePath()}?login_check=1")
        assertTrue(host.follow() is LoginActivity)
        host.signInWithPassword(phone, "123456")
        // After the sign-in, the next activity is the requested page, not the main screen.
        val page = host.follow()
        assertTrue(page is ContentActivity)
        assertTrue(host.texts().toString(), host.app.getString(R.string.app_feedback_submit) in host.texts())
    }

    @Test
    fun expiredSessionGoesBackToLogin() {
        host.signInToMain()
        // Ends every session on the server, so the next signed-in request the tab makes is refused
        // and the app returns to login.
        host.server.store.closeSessions()
        host.tap(host.tab(4))
        assertTrue(host.follow() is LoginActivity)
    }
}
