/*
 * Drives the user app in Robolectric from a main screen reached by signing in, and checks both
 * what its pages show and what the stub server's store tables hold afterwards. Each test moves
 * between activities with the host's tap, follow, resultTo and backTo helpers. Before asserting,
 * it waits with host.idle until the expected text or state appears. Screens are saved as PNGs
 * through shot, which paints any dialogs still showing over the activity capture. Pushes, scans,
 * place searches, shares and mini-program calls are fed or read through PushAgent,
 * CaptureActivity.nextResult, PoiSearch.pois, recordWeChatRequests, ShareAction.shared and
 * UniJSCallback answers.
 */
package com.talberia.user

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiSearch
import com.alibaba.fastjson.JSONObject
import com.contrarywind.model.Year
import com.contrarywind.view.WheelView
import com.dorriza.base.buildPagePath
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.utils.json
import com.dorriza.role.api.user.repo.RoleRepo
import com.dorriza.unimini.UniService
import com.dorriza.user.model.UserAddress
import com.dorriza.user.model.form.UserAddressForm
import com.dorriza.unimini.module.UniActionModule
import com.dorriza.unimini.module.UniPayModule
import com.dorriza.wechat.WeChat
import com.dorriza.wechat.recordWeChatRequests
import com.google.zxing.activity.CaptureActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.talberia.user.ui.activity.ContentActivity
import com.talberia.user.ui.activity.TransferActivity
import com.talberia.user.ui.activity.main.MainActivity
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.uniapp.bridge.UniJSCallback
import io.dcloud.feature.uniapp.common.UniModule
import me.alnerix.intensify.image.preview.ImageViewerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.User
import stubserver.routes.IdentityRoutes
import java.io.File
import java.time.Duration
import java.util.Date

/**
 * Identities (roles), PC login, blocked users, push clicks, mini-program shares and pickers, from the
 * main screen after a password login.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityJobsTest {
    /**
     * A new host is created with each test instance and is stopped after every test.
     */
    private val host = AppHost()

    @Before
    fun signIn() {
        // signInToMain returns the activity it ends on; every test below starts from that main
        // screen.
        assertTrue(host.signInToMain() is MainActivity)
    }

    @After
    fun stop() = host.stop()

    /** The screen as a PNG: the activity's window, with the dialogs shown over it where their gravity puts them. */
    private fun shot(name: String) {
        // The capture holds only the activity's window, so open dialogs are painted onto the same
        // file afterwards.
        val file = host.screenshot(File("target/shots/$name.png"))
        // Only dialogs still showing are drawn, because the shown-dialogs list can also hold
        // dismissed ones.
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        if (dialogs.isEmpty()) return
        // Bitmaps decoded from a file are immutable, so a mutable ARGB_8888 copy is made for the
        // Canvas to draw on.
        val bitmap = BitmapFactory.decodeFile(file.path).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        dialogs.forEach { dialog ->
            val root = dialog.window!!.decorView
            // Masking out the vertical gravity tells a dialog pinned to the bottom from a centred
            // one.
            val bottom = dialog.window!!.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            // Each dialog first dims everything drawn so far with the scrim colour, so stacked
            // dialogs darken the capture once per dialog.
            canvas.drawColor(0x66000000)
            canvas.save()
            // The dialog is centred horizontally; vertically it is offset by the whole free height
            // when it sits at the bottom, and by half of it otherwise. For example, a 1080x1920
            // capture with a 1080x600 sheet puts it at (0, 1320) at the bottom, or at (0, 660)
            // when centred.
            canvas.translate((bitmap.width - root.width) / 2f, (bitmap.height - root.height) / if (bottom) 1f else 2f)
            root.draw(canvas)
            canvas.restore()
        }
        // The composed image overwrites the screenshot file at full PNG quality.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Names of the teams the demo member has joined, on the server. */
    private fun joined() = host.server.store.table("sys_users")
        .filter { it["userId"] == IdentityRoutes.DEMO_ID && it["joined"] == true }.map { (it["role"] as Map<*, *>)["name"] }

    /** The visible text field whose hint is [hint]. */
    private fun field(hint: String): EditText =
        host.roots().flatMap { all(it) }.filterIsInstance<EditText>().first { it.hint?.toString() == hint }

    /**
     * Lists a view and all of its descendants depth-first, parent before children, so the helpers
     * can search every window's tree.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /** The Messages tab's "团队" service opens the role list. */
    private fun openTeams(): Activity {
        // The Messages tab is tab(3); its 团队 entry has to show before it can be tapped.
        host.tap(host.tab(3))
        host.idle { "团队" in host.texts() }
        shot("messages")
        host.tap("团队")
        // follow returns the activity that the tap started; openTeams returns it so tests can come
        // back to it with backTo.
        val page = host.follow()!!
        // 杭州保洁队 showing is the sign that the role list has loaded.
        host.idle { "杭州保洁队" in host.texts() }
        return page
    }

    /** Whether the role row showing [name] carries the selected mark. */
    private fun marked(name: String): Boolean {
        val list = host.current.findViewById<RecyclerView>(R.id.roles)
        // The row is searched among the RecyclerView's attached children only, so the role must be
        // on screen; single fails if no row or several rows show the name.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.single { r -> all(r).any { it is TextView && it.text == name } }
        // A role counts as marked only when role_selected is VISIBLE; GONE and INVISIBLE both read
        // as unmarked.
        return row.findViewById<View>(R.id.role_selected).visibility == View.VISIBLE
    }

    @Test
    fun roleListShowsAndARoleIsSwitchedTo() {
        // Clearing the toasts first keeps a toast from an earlier step from failing the null check
        // below.
        ShadowToast.reset()
        val home = openTeams()
        shot("role-home")
        // no identity chosen yet: none is asked for, and no message shows
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(!marked("杭州保洁队"))
        host.tap("杭州保洁队")
        // the switched-to identity's name shows over the list
        host.idle { "Demo" in host.texts() }
        shot("role-switched")
        // The switch is checked on both sides: the locally stored sys-user id and the single token
        // row that the server issued both carry 7001.
        assertEquals(7001L, RoleRepo(host.app).getLoginSysUserId())
        assertEquals(7001L, host.server.store.table("sys_tokens").single()["sysUserId"])
        assertTrue(host.texts().toString(), "Demo" in host.texts())
        // the list, loaded again when the page comes back, marks the identity in use
        host.backTo(home)
        host.idle { marked("杭州保洁队") }
        shot("role-home-marked")
        assertTrue(marked("杭州保洁队"))
    }

    @Test
    fun aRoleIsCreated() {
        val home = openTeams()
        host.tap(host.app.getString(R.string.role_create_role))
        val types = host.follow()!!
        host.idle { "企业" in host.texts() }
        shot("role-types")
        host.tap("企业")
        val form = host.follow()!!
        // The form's launching intent is kept so that the form's result can be delivered by hand
        // to the types page further down.
        val formIntent = host.intent
        field(host.app.getString(R.string.role_name_hint)).setText("西湖家政")
        field(host.app.getString(R.string.role_real_name_hint)).setText("王芳")
        host.tapId(R.id.category)
        host.follow()
        host.idle { "生活服务" in host.texts() }
        host.tap("生活服务")
        host.idle { "保洁" in host.texts() }
        // each industry opens its own trades, the second one too with the first open above it
        host.tap("物流仓储")
        host.idle { "分拣" in host.texts() }
        // Waiting one more second lets the trade rows finish appearing before the capture and the
        // text check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the rows' fade-in
        shot("role-category")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("保洁", "餐饮", "分拣", "配送")))
        host.tap("分拣")
        // resultTo delivers the picked trade back to the form activity.
        host.resultTo(form)
        host.tapId(R.id.size)
        host.follow()
        shot("role-staff-size")
        // The second entry of the staffSize array is chosen, and the server is expected to store
        // exactly that string as cell.
        val size = host.app.resources.getStringArray(R.array.staffSize)[1]
        host.tap(size)
        host.resultTo(form)
        shot("role-create")
        assertTrue(host.texts().toString(), "分拣" in host.texts() && size in host.texts())
        host.tap(host.app.getString(R.string.role_ok))
        host.idle { form.isFinishing }
        val created = host.server.store.table("roles").single { it["name"] == "西湖家政" }
        // The chosen trade 分拣 is stored under the type sorting.
        assertEquals("sorting", created["type"])
        assertEquals(size, created["cell"])
        // the form's result goes back to the types page that opened it
        shadowOf(types).receiveResult(formIntent, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        // The types page finishes once it has the form's result, which brings the flow back to the
        // role list.
        host.idle { types.isFinishing }
        host.backTo(home)
        host.idle { "西湖家政" in host.texts() }
        // the new role is switched to
        host.idle { RoleRepo(host.app).getLoginSysUserId() == created["sysUserId"] }
        assertEquals(created["sysUserId"], RoleRepo(host.app).getLoginSysUserId())
    }

    @Test
    fun invitationsAreJoined() {
        val home = openTeams()
        host.tap(host.app.getString(R.string.role_join_role_title))
        val join = host.follow()!!
        host.idle { "顺丰仓储" in host.texts() }
        host.tap("顺丰仓储")
        shot("role-join")
        // join_role acts on the invitation just tapped, and the page finishing marks the request
        // as done.
        host.tapId(R.id.join_role)
        host.idle { join.isFinishing }
        // joined() reads the sys_users rows flagged as joined for the demo member and returns
        // their role names.
        assertTrue(joined().toString(), "顺丰仓储" in joined())
        host.backTo(home)
        host.idle { "顺丰仓储" in host.texts() }
        assertTrue(host.texts().toString(), "顺丰仓储" in host.texts())
    }

    @Test
    fun aTeamIsJoinedByItsInvitationCode() {
        val home = openTeams()
        host.tap(host.app.getString(R.string.role_join_role_title))
        host.follow()
        host.idle { "顺丰仓储" in host.texts() }
        // From the join list, the option to add another role opens the join-mode page, where the
        // invite-code mode opens the code page.
        host.tap(host.app.getString(R.string.role_add_other_role))
        host.follow()
        shot("role-join-mode")
        host.tap(host.app.getString(R.string.role_join_with_invite_text))
        val codePage = host.follow()!!
        // The stub server's invite code is expected to unlock the team 西湖餐饮.
        host.type(IdentityRoutes.INVITE_CODE)
        shot("role-join-code")
        host.tap(host.app.getString(R.string.role_next))
        host.idle { codePage.isFinishing }
        assertTrue(joined().toString(), "西湖餐饮" in joined())
    }

    @Test
    fun pcLoginCodeScannedFromHomeIsConfirmed() {
        // Granting the camera permission up front lets the scan button go straight to the capture
        // page.
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA)
        // the code a PC's login page shows, in the app's own link form
        CaptureActivity.nextResult = "alink://app${"/user/qr-login-page".buildPagePath()}?qrContent=pc-7f3a"
        val main = host.current
        host.tapId(R.id.scan)
        assertTrue(host.follow() is CaptureActivity)
        // The scan result goes back to the main activity, which then opens the QR login page named
        // by the link.
        host.resultTo(main)
        val page = host.follow()!!
        shot("qr-login")
        host.tap(host.app.getString(R.string.user_qr_login))
        host.idle { page.isFinishing }
        // Confirming is expected to record exactly one confirmation, holding the qrContent value
        // pc-7f3a.
        assertEquals("pc-7f3a", host.server.store.table("qr_confirms").single()["code"])
    }

    @Test
    fun blockedUsersAreListedAndOneUnblocked() {
        // The blocked-user list is reached through the Messages tab's 黑名单 entry.
        host.tap(host.tab(3))
        host.idle { "黑名单" in host.texts() }
        host.tap("黑名单")
        host.follow()
        host.idle { "推销员小王" in host.texts() }
        shot("block-list")
        host.tap(host.app.getString(R.string.user_block_remove))
        host.idle { "推销员小王" !in host.texts() }
        // Removing the block deletes the server's row and drops the name from the list.
        assertTrue(host.server.store.table("blocks").isEmpty())
        assertTrue(host.texts().toString(), "推销员小王" !in host.texts())
    }

    @Test
    fun aPushIsShownAndItsClickOpensThePageItsPayloadNames() {
        // The UMessage carries a title, a text and extras, where targetPath names the page to open
        // and jumpType is empty.
        val push = UMessage(
            "团队邀请", "顺丰仓储邀请你加入团队",
            mapOf("targetPath" to "/role/role-user-join-page".buildPagePath(), "jumpType" to "")
        )
        PushAgent.getInstance(host.app).deliver(push)
        // All posted notifications are read, so the title list also shows that exactly one
        // notification was posted.
        val shown = shadowOf(host.app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("团队邀请"), shown.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        PushAgent.getInstance(host.app).click(push)
        // A click first starts TransferActivity, which routes targetPath on to the ContentActivity
        // that hosts the join page.
        assertTrue(host.follow() is TransferActivity)
        assertTrue(host.follow() is ContentActivity)
        host.idle { "顺丰仓储" in host.texts() }
        assertTrue(host.texts().toString(), "顺丰仓储" in host.texts())
    }

    /** The check-in tab's mini program runs, its host service bound as Android binds it. */
    private fun runCheckInMiniProgram() {
        // Opening the check-in tab (tab(2)) launches a mini program, and the wait is on the SDK's
        // list of opened apps.
        host.tap(host.tab(2))
        host.idle { DCUniMPSDK.getInstance().openedApps.isNotEmpty() }
        val service = Robolectric.buildService(UniService::class.java).create().get()
        // The created UniService's binder is registered for its component, so a bindService call
        // to that component connects to this instance.
        shadowOf(host.app).setComponentNameAndServiceForBindService(ComponentName(host.app, UniService::class.java), service.onBind(null))
    }

    @Test
    fun aMiniProgramsShareReachesWeChatAndUmeng() {
        runCheckInMiniProgram()
        // recordWeChatRequests appends every request sent to WeChat, paired with a second value,
        // to this list.
        val sent = mutableListOf<Pair<BaseReq, Any?>>()
        recordWeChatRequests(sent)
        // ShareAction.shared is cleared so that the single() checks further down see only this
        // test's shares.
        ShareAction.shared.clear()
        // the running mini program's share module
        val module = UniActionModule().apply { mWXSDKInstance = UniModule.UniSDKInstance(host.current) }

        // With scene 1 the text share goes out as a WeChat request, whose text object carries the
        // content.
        module.share(JSONObject(mapOf("type" to "text", "content" to "招工信息", "scene" to 1)))
        host.idle { sent.isNotEmpty() }
        val req = sent.single().first as SendMessageToWX.Req
        assertEquals("招工信息", (req.message.mediaObject as WXTextObject).text)

        // a WeChat mini-program card: its nested miniParam object reaches the card
        val miniParam = JSONObject(mapOf("userName" to "gh_0a1b2c3d", "path" to "pages/job/detail?id=7", "webUrl" to "https://example.invalid/job/7"))
        // The wxmini type builds a mini-program card from the nested miniParam object; its
        // userName, path and webUrl are expected on the card.
        module.share(JSONObject(mapOf("type" to "wxmini", "title" to "招工信息", "scene" to 1, "miniParam" to miniParam)))
        host.idle { sent.size == 2 }
        val card = (sent.last().first as SendMessageToWX.Req).message.mediaObject as WXMiniProgramObject
        assertEquals(listOf("gh_0a1b2c3d", "pages/job/detail?id=7", "https://example.invalid/job/7"), listOf(card.userName, card.path, card.webpageUrl))

        // WeChat answers that a share failed: the mini program hears its error code
        val failed = UniJSCallback()
        // This UniJSCallback collects every answer that the module sends back for this share call.
        module.share(JSONObject(mapOf("type" to "text", "content" to "招工信息", "scene" to 1)), failed)
        host.idle { sent.size == 3 }
        // dispatchResp delivers a WeChat response as if it came back from WeChat; the failed share
        // should reach the callback with code -3.
        WeChat.dispatchResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_SENT_FAILED; errStr = "failed" })
        host.idle { failed.answers.isNotEmpty() }
        assertTrue(failed.answers.toString(), failed.answers.last().toString().contains("\"code\":-3"))

        val answer = UniJSCallback()
        // With scene 6 the share goes through ShareAction to QQ rather than to WeChat.
        module.share(JSONObject(mapOf("type" to "text", "content" to "招工信息", "scene" to 6)), answer)
        host.idle { ShareAction.shared.isNotEmpty() }
        assertEquals(SHARE_MEDIA.QQ, ShareAction.shared.single().platform)
        assertEquals("招工信息", ShareAction.shared.single().text)
        // the mini program hears the share started, then succeeded
        host.idle { answer.answers.size == 2 }
        // Two answers are expected: one when the share starts, then a success whose last answer
        // carries code 1.
        assertTrue(answer.answers.toString(), answer.answers.last().toString().contains("\"code\":1"))
    }

    @Test
    fun aMiniProgramsPayRequestOpensThePayPageAndHearsTheAnswer() {
        runCheckInMiniProgram()
        // its requestPayment with WeChat's H5 pay url
        val payUrl = "https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?prepay_id=wx02&package=2"
        // The pay module answers through this callback once the payment flow ends.
        val answer = UniJSCallback()
        UniPayModule().apply { mWXSDKInstance = UniModule.UniSDKInstance(host.current) }.requestPayment("wxpay", payUrl, answer)
        val page = host.follow()!!
        // The pay page's WebView is the first child of the wvWeb container.
        val web = page.findViewById<ViewGroup>(com.dorriza.app.R.id.wvWeb).getChildAt(0) as android.webkit.WebView
        assertEquals(payUrl, shadowOf(web).lastLoadedUrl)
        shot("mini-pay")
        // the pay page asks WeChat, the user comes back: the page closes and the mini program hears it
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=wx02"))
        // The WeChat start may be recorded on the page or on the application, so both are checked.
        assertEquals("weixin", (shadowOf(page).nextStartedActivity ?: shadowOf(host.app).nextStartedActivity).data?.scheme)
        host.backTo(page)
        host.idle { answer.answers.isNotEmpty() }
        assertTrue(page.isFinishing)
        // Coming back from WeChat closes the page and answers the mini program exactly once.
        assertEquals(1, answer.answers.size)
    }

    @Test
    fun theDatePickerReturnsTheBirthdayToTheProfile() {
        // The profile tab is tab(4), and editInfo opens the edit page from it.
        host.tap(host.tab(4))
        val main = host.current
        host.tapId(R.id.editInfo)
        val edit = host.follow()!!
        host.idle { "生日" in host.texts() }
        host.tap("生日")
        // The date picker is the newest window root. Moving the finger from 5 row heights down to
        // 3 drags the year wheel up by two rows.
        val year = host.roots().last().findViewById<WheelView>(R.id.year)
        val h = year.itemHeight.toFloat()
        // the year wheel dragged up two rows
        year.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 5 * h, 0))
        year.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 3 * h, 0))
        // The year the wheel settled on, read from its adapter, is the one the profile must show
        // after confirming.
        val picked = (year.adapter!!.getItem(year.currentItem) as Year).year.toString()
        shot("date-picker")
        host.tapId(R.id.ui_confirm)
        shot("profile-birthday")
        // The birthday text is found by the picked year as its prefix; its full form is compared
        // with the saved date further down.
        val shown = host.texts().first { it.startsWith(picked) }
        // only the birthday changed: saved, the avatar the server gave the member kept
        host.tap(host.app.getString(R.string.app_save))
        // The record of member 1 is taken before the wait, and its fields are read after the page
        // has finished saving.
        val user = host.server.store.users.getValue(1)
        host.idle { edit.isFinishing }
        // %tF formats the saved date as year-month-day, which must match the text the page showed.
        assertEquals(shown, "%tF".format(user.birthday))
        assertEquals(User.DEFAULT_AVATAR, user.avatar)
        // reopened: the saved date shows; only 性别 changed and saved again: both kept
        host.backTo(main)
        host.tapId(R.id.editInfo)
        val again = host.follow()!!
        host.idle { shown in host.texts() }
        shot("profile-birthday-reopened")
        // The first saved birthday is kept so the second save, which changes only 性别, can be
        // checked against it.
        val saved = user.birthday
        host.tap("性别")
        host.tap("女")
        host.tap(host.app.getString(R.string.determine))
        host.tap(host.app.getString(R.string.app_save))
        host.idle { again.isFinishing }
        // Choosing 女 is expected to store sex as 2, with the birthday unchanged.
        assertEquals(listOf(2, saved), listOf(user.sex, user.birthday))
    }

    @Test
    fun theAddressWheelsReturnTheCityToTheIdentitysProfile() {
        // The identity's profile page is reached from the role list through user_info.
        val teams = openTeams()
        host.tapId(R.id.user_info)
        host.follow()
        host.idle { "城市" in host.texts() }
        shot("role-edit-info")
        host.tap("城市")
        // The address wheels are in the newest window root. Moving the finger from 5 row heights
        // to 4 drags the province wheel up by one row.
        val province = host.roots().last().findViewById<WheelView>(R.id.province)
        val h = province.itemHeight.toFloat()
        // the province wheel dragged up one row
        province.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 5 * h, 0))
        province.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 10f, 4 * h, 0))
        shot("address-wheels")
        host.tapId(R.id.ui_confirm)
        // The saved city is read from the only sys_users row that has one, rather than from a
        // fixed name, and the page must then show it.
        host.idle { host.server.store.table("sys_users").any { it["city"] != null } }
        val city = host.server.store.table("sys_users").single { it["city"] != null }["city"]
        host.idle { city in host.texts() }
        shot("role-edit-city")
        assertTrue(host.texts().toString(), city in host.texts())
        // a birthday (the picker opens on today) is saved at once; reopened, the page shows it; then only 性别: all kept
        val today = "%tF".format(Date())
        host.tap("生日")
        host.tapId(R.id.ui_confirm)
        host.idle { today in host.texts() }
        host.backTo(teams)
        host.tapId(R.id.user_info)
        host.follow()
        // The reopened page must load both the birthday and the city from the server.
        host.idle { today in host.texts() && city in host.texts() }
        shot("role-edit-birthday")
        host.tap("性别")
        host.tap("女")
        host.tap(host.app.getString(R.string.determine))
        host.idle { "女" in host.texts() }
        val row = host.server.store.table("sys_users").single { it["city"] != null }
        // After changing only 性别, the single row with a city still holds the city and today's
        // birthday, with sex 2.
        assertEquals(listOf(city, today, 2), listOf(row["city"], "%tF".format(row["birthday"]), (row["sex"] as Number).toInt()))
    }

    /** A push naming the page [path], tapped: the page it opens. */
    private fun openByPush(path: String): Activity {
        // Title and text are empty; only targetPath is used to route the click.
        PushAgent.getInstance(host.app).click(UMessage("", "", mapOf("targetPath" to path, "jumpType" to "")))
        assertTrue(host.follow() is TransferActivity)
        // The first started activity is TransferActivity, and the second is the page that
        // targetPath names.
        return host.follow()!!
    }

    /** A picture file on the device, as the picture selector hands it back. */
    private fun picture(name: String, color: Int) = File(host.app.cacheDir, name).apply {
        // Each picture is a 120x120 bitmap of one colour written as a PNG into cacheDir; tests
        // tell the pictures apart by file name.
        val bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun anAddressFoundOnTheSearchPageIsPutOnThePost() {
        // The place list is cleared and filled before the test and cleared at its end, so the
        // search page lists exactly these two places.
        PoiSearch.pois.clear()
        PoiSearch.pois += PoiItem("p1", LatLonPoint(30.27, 120.16), "西湖文化广场", "杭州市下城区")
        PoiSearch.pois += PoiItem("p2", LatLonPoint(30.25, 120.21), "杭州东站", "杭州市上城区")
        val publish = openByPush("/content/publish-picture-page".buildPagePath())
        host.tapId(R.id.content_add_address)
        host.follow()
        // 杭州东站 showing before any search means the page has loaded its first list.
        host.idle { "杭州东站" in host.texts() }
        host.type("文化")
        // After typing, the keyboard's search action runs the search.
        host.current.findViewById<EditText>(R.id.searchInput).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // 杭州东站 disappearing shows the list has been narrowed by the keyword 文化.
        host.idle { "杭州东站" !in host.texts() }
        shot("search-address")
        assertTrue(host.texts().toString(), "西湖文化广场" in host.texts() && "杭州东站" !in host.texts())
        host.tap("西湖文化广场")
        // The tapped place is delivered back to the publish page, which shows its name on
        // content_add_address.
        host.resultTo(publish)
        shot("publish-address")
        assertEquals("西湖文化广场", publish.findViewById<TextView>(R.id.content_add_address).text.toString())
        PoiSearch.pois.clear()
    }

    @Test
    fun theImageViewerPagesThroughThePicturesPickedToPublish() {
        openByPush("/content/publish-picture-page".buildPagePath())
        host.tapId(R.id.add)
        // pickPictures hands the two files to the page in this order, red first.
        host.pickPictures(picture("red.png", Color.RED), picture("blue.png", Color.BLUE))
        // the red picture held and dragged behind the blue one
        val list = host.current.findViewById<RecyclerView>(R.id.content_list)
        val red = list.getChildAt(0)
        // The drag starts at the centre of the first tile.
        val (startX, rowY) = red.left + red.width / 2f to red.top + red.height / 2f
        val down = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, startX, rowY, 0))
        // Holding still for a second after the down event makes it a long press, which starts the
        // drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        (1..10).forEach {
            // Ten moves of 13% of a tile width each, 50 ms apart, carry the finger 1.3 tile widths
            // to the right, past the neighbouring tile.
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, startX + red.width * 0.13f * it, rowY, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, startX + red.width * 1.3f, rowY, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the first tile, now the blue picture's
        val tile = list.getChildAt(0) as ViewGroup
        // The tile's visible ImageView is the tap target; hidden children are skipped.
        host.tap((0 until tile.childCount).map { tile.getChildAt(it) }.first { it is ImageView && it.visibility == View.VISIBLE })
        val viewer = host.follow()
        assertTrue(viewer is ImageViewerActivity)
        // it shows the pictures in the order on the page
        assertEquals(listOf("blue", "red"), viewer!!.intent.getStringArrayListExtra(ImageViewerActivity.EXTRA_IMAGES)!!.map { it.substringAfterLast('/').substringBefore('.') })
        host.idle { "1 / 2" in host.texts() }
        shot("image-viewer")
        // swiped from right to left
        val pager = host.current.findViewById<ViewPager>(R.id.imageViewPager)
        val w = pager.width.toFloat()
        val y = pager.height / 2f
        val t = SystemClock.uptimeMillis()
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0))
        (1..8).forEach { pager.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 10, MotionEvent.ACTION_MOVE, w * (0.9f - it * 0.1f), y, 0)) }
        // The finger moves from 90% to 10% of the pager's width in 10 ms steps over 90 ms, which
        // pages forward to the second picture.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0))
        host.idle { "2 / 2" in host.texts() }
        shot("image-viewer-2")
        // currentItem 1 is the second of the two pictures, matching the 2 / 2 counter.
        assertEquals(1, pager.currentItem)
        assertTrue(host.texts().toString(), "2 / 2" in host.texts())
    }

    @Test
    fun aPostSharedFromItsMoreSheetReachesWeChatAndUmeng() {
        // Article 101 is opened, and its title is the text that each share should carry.
        openByPush("/content/article-page".buildPagePath() + "?id=101")
        host.idle { "Morning market" in host.texts() }
        val sent = mutableListOf<Pair<BaseReq, Any?>>()
        recordWeChatRequests(sent)
        ShareAction.shared.clear()
        // The more sheet is opened again before each share: 微信 sends a WeChat text request, and QQ
        // goes through ShareAction.
        host.tapId(R.id.content_share)
        host.idle { "微信" in host.texts() }
        shot("more-sheet")
        host.tap("微信")
        host.idle { sent.isNotEmpty() }
        assertEquals("Morning market", ((sent.single().first as SendMessageToWX.Req).message.mediaObject as WXTextObject).text)
        host.tapId(R.id.content_share)
        host.idle { "QQ" in host.texts() }
        host.tap("QQ")
        host.idle { ShareAction.shared.isNotEmpty() }
        assertEquals(SHARE_MEDIA.QQ, ShareAction.shared.single().platform)
        assertEquals("Morning market", ShareAction.shared.single().text)
    }

    /** What the app's data service for [path] answers, as another module requests it. */
    private fun ask(path: String, vararg params: Pair<String, Any?>): Bundle {
        // The service answers through LiveData; observeForever needs no lifecycle owner, and the
        // wait lasts until the first answer arrives.
        var answer: Bundle? = null
        RequestHandlerImpl(host.app).requestLiveData(path, bundleOf(*params)).observeForever { answer = it }
        host.idle { answer != null }
        return answer!!
    }

    @Test
    fun addressesAreAddedChangedReadAndDeletedThroughTheAddressService() {
        // The form's fields are positional; the street 文三路 90 号 is its detail, the one field
        // changed later.
        val form = UserAddressForm(null, "杭州市", "文三路 90 号", "西湖区", 1, 30.28, 120.13, "王芳", "13800000000", "浙江省", "", "302", "家", "310000")
        // Each answer carries its JSON under data; the added address gives the id that the server
        // assigned.
        val added = json().fromJson(ask("/address/add", "form" to json().toJson(form)).getString("data"), UserAddress::class.java)
        assertEquals("文三路 90 号", host.server.store.table("addresses").single()["detail"])
        // The new address is also the one that /address/default returns.
        assertEquals(added.id, json().fromJson(ask("/address/default").getString("data"), UserAddress::class.java).id)
        // change takes the id together with a whole form in which only detail differs.
        ask("/address/change", "id" to added.id, "form" to json().toJson(form.copy(detail = "文二路 1 号")))
        val read = json().fromJson(ask("/address/detail?id=${added.id}").getString("data"), UserAddress::class.java)
        assertEquals("文二路 1 号", read.detail)
        // Deleting by id removes the server's only address row.
        ask("/address/delete", "id" to added.id)
        assertTrue(host.server.store.table("addresses").isEmpty())
    }
}
