/*
 * Drives the whole app in Robolectric as a person and the system would. It resets process-wide
 * singletons an earlier run bound to another application and points every module's base url at a
 * StubServer. It then starts, follows, taps and types through real activities and dialogs.
 * current, intent and the controller map are shared state. start sets all three, and backTo,
 * resultTo and signInWithPassword move current back. Construct it after the application exists and
 * before the first launch, call follow after an action that starts a screen, and call stop at the
 * end.
 */
package com.talberia.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.facade.template.IInterceptor
import androidx.work.Configuration
import androidx.work.WorkManager
import com.dorriza.ui.ktx.setDialogShowing
import androidx.work.impl.WorkManagerImpl
import org.robolectric.RuntimeEnvironment
import com.dorriza.app.ui.upgradle.UpgradleDialog
import com.dorriza.base.Config
import com.dorriza.upload.core.releaseUploadProcessState
import com.luck.picture.lib.entity.LocalMedia
import com.dorriza.base.data.DataStateHandler
import com.dorriza.base.ktx.isAgreePrivate
import com.dorriza.base.model.BaseUrl
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.api.ModuleApiBaseUrl
import com.dorriza.base.network.api.auth.TokenAuth
import com.dorriza.base.network.repo.BaseRepo
import com.dorriza.base.network.repo.TokenManager
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import io.dcloud.feature.sdk.DCUniMPSDK
import java.io.File
import java.time.Duration
import kotlin.reflect.KClass
import com.dorriza.base.di.dataRequest.DataServiceManager

/**
 * The host's part, as Android does it for the app: the backend replacement on this machine, the
 * launcher activity from the manifest, every activity the app starts, and what the screen shows.
 * The application (App, from the manifest) is already created when this is made.
 */
class AppHost {
    /**
     * Fails with ClassCastException unless the test runs with App as its application.
     */
    val app: App = RuntimeEnvironment.getApplication() as App
    /**
     * Started as soon as the host is made; stop() ends it.
     */
    val server: StubServer = StubServer.start()
    /**
     * The screen every lookup and tap works on; start and the back helpers are what change it.
     */
    lateinit var current: Activity
        private set

    /** Each started activity's controller, to bring it back to the front. */
    private val controllers = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** The intent that started [current]. */
    lateinit var intent: Intent
        private set

    /**
     * Runs before any screen starts, so every lookup made during the run is rebuilt against this
     * application and server.
     */
    init {
        // The app's own base-url setting, pointed at the backend replacement.
        Config.setModuleApiBaseUrls(object : ModuleApiBaseUrl {
            override fun setReleaseUrl(repoClass: KClass<out BaseRepo>?) = local()
            override fun setTestUrl(repoClass: KClass<out BaseRepo>?) = local()
            private fun local() = BaseUrl("http", "127.0.0.1", server.port).apply { path = StubServer.API_PATH }
        })
        // Each run is a first launch: the consent flag's store is opened once per process.
        isAgreePrivate = false
        // ApiManager builds its client, and TokenManager opens its store, once per process; each
        // run has a new application.
        listOf("clientBuilder", "retrofitBuilder").forEach {
            // Nulling these static builders makes ApiManager build its client anew, with the base
            // urls set above.
            ApiManager::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // With the instance cleared, the next getInstance opens its store over this application.
        TokenManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ApiManager.auth = TokenAuth(app) // as BaseApp's start does, over this run's token store
        // ARouter is set up once per process and starts activities from the application it was given
        // then (routes opened without a context); each run has a new application.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // Its interceptors are made once per process too: they take this run's session store.
        (Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors")
            .apply { isAccessible = true }.get(null) as List<*>).forEach { (it as IInterceptor).init(app) }
        // Android names the app's main process by its package.
        if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
        // Frames come as time passes, as on a device, so a page with a running animation settles.
        ShadowChoreographer.setPaused(true)
        // The upload database and FileProvider's roots are made once per process too.
        releaseUploadProcessState()
        // WorkManager too: each run's application gets its own, as App sets it up at start.
        listOf("sDelegatedInstance", "sDefaultInstance").forEach {
            // Both instances must be null, or WorkManager.initialize throws because WorkManager is
            // already initialised.
            WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
        }
        // The default process name matches the processName set above, so WorkManager counts this
        // as its default process and schedules work in it.
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        // The upload dialog's one-at-a-time flag too: a run that ended with its dialog open left it
        // set, and no later upload showed its dialog or reported its end to the page.
        setDialogShowing(false)
        // The models' saved states (follows, likes) live as long as the process; each run is a new one.
        (DataStateHandler::class.java.getDeclaredField("states").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The data services too: made at the first lookup, bound to that run's application (a logout
        // stored its login token in an earlier run's preferences).
        (DataServiceManager::class.java.getDeclaredField("services").apply { isAccessible = true }.get(DataServiceManager) as MutableMap<*, *>).clear()
    }

    /** Starts the launcher activity the manifest names. */
    fun launch(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * Resolves the intent's activity class and drives it through create, start, resume and
     * visible. An intent with no component and no matching manifest entry fails here with a
     * NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity {
        // an intent by action goes to the activity the manifest declares for it
        val component = intent.component ?: intent.resolveActivity(app.packageManager)
        val type = Class.forName(component.className) as Class<Activity>
        this.intent = intent
        // The controller is stored under its activity so that backTo can drive that screen's
        // lifecycle later.
        current = Robolectric.buildActivity(type, intent).also { controllers[it.get()] = it }.setup().get()
        idle()
        return current
    }

    /** Starts the activity the app asked for last, if any; null when it asked for none (within 10 s). */
    fun follow(): Activity? {
        // routes go through ARouter's interceptors on a background thread: wait for the start
        idle { shadowOf(current).peekNextStartedActivity() != null || shadowOf(app).peekNextStartedActivity() != null }
        // The current screen's started intents are taken before the application's, where routes
        // opened without a context land. Taking an intent consumes it, so a second follow does not
        // start it again.
        val next = shadowOf(current).nextStartedActivity ?: shadowOf(app).nextStartedActivity ?: return null
        return start(next)
    }

    /**
     * Back on [activity] once the screens over it have closed: it pauses and resumes as Android
     * does when it comes to the front again.
     */
    fun backTo(activity: Activity) {
        current = activity
        // getValue throws for an activity that was not started through start.
        controllers.getValue(activity).pause().resume()
        idle()
    }

    /** Types [text] into the visible text field (the last one, so a dialog's field before the screen's). */
    fun type(text: String) {
        // roots lists the activity window first and the dialogs after it, each walked parent
        // before children, so the last EditText belongs to the top dialog when one is shown.
        val field = roots().flatMap { visible(it) }.filterIsInstance<EditText>().lastOrNull()
            ?: throw AssertionError("no text field on screen: ${texts()}")
        field.setText(text)
        idle()
    }

    /**
     * Lets time pass on the main looper (posted and delayed work runs) while the app's background
     * work reaches it, until [done] or 10 s.
     */
    fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 10_000
        do {
            // Each round moves the main looper's clock 100 ms, sleeps 20 ms of real time so
            // background threads can post, then runs what they posted. A task delayed 250 ms runs
            // in the third round. The loop always runs at least once, which is all the default
            // done asks for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        } while (!done() && System.currentTimeMillis() < end)
    }

    /** Root views on screen: the activity's window, then the dialogs shown over it. */
    fun roots(): List<View> =
        listOf(current.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    /** The texts of the visible text views, dialogs last. */
    fun texts(): List<String> = roots().flatMap { root -> visible(root).filterIsInstance<TextView>().map { it.text.toString() } }
        .filter { it.isNotBlank() }

    /** Taps the visible view showing [text] (its clickable ancestor when it is not clickable). */
    fun tap(text: String) {
        // a person's tap comes a moment after the screen shows (the app's clicks ignore taps
        // within 500 ms of the last one, counted from the clock's start), on what shows then
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // what the server or a sheet brings may show later still
        idle { shownText(text) != null }
        // lastOrNull picks the match walked last, so a dialog's text wins over the screen's.
        val view = shownText(text) ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        var target: View = view
        // Climbs to the nearest clickable ancestor; with none, the click goes to the topmost view
        // of the tree.
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
        idle()
    }

    /**
     * Matches the whole text exactly; a label that differs by spacing or case is not found.
     */
    private fun shownText(text: String) =
        roots().flatMap { visible(it) }.filterIsInstance<TextView>().lastOrNull { it.text.toString() == text }

    private fun shownView(id: Int) = roots().flatMap { visible(it) }.lastOrNull { it.id == id }

    /** Taps the visible view with [id] (an icon: the view holding it with its word). */
    fun tapId(id: Int) {
        idle { shownView(id) != null }
        // tap(View) adds the same one-second wait that a tap by text has.
        tap(shownView(id) ?: throw AssertionError("no view $id on screen: ${texts()}"))
    }

    /**
     * Back on [caller] when the screen it started for a result (the current one) has finished: the
     * result goes to [caller] as Android hands it.
     */
    fun resultTo(caller: Activity) {
        // The page is remembered before current moves back, so its result code and data can still
        // be read.
        val page = current
        current = caller
        // intent is the one that started the page, and receiveResult matches it to the caller's
        // request. Call this before any later start overwrites it.
        shadowOf(caller).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
    }

    /**
     * Signs in as a user does on the login screen: phone login, password login, number and password, protocol
     * ticked, login; the login page's result goes back to the login screen as Android hands it.
     */
    fun signInWithPassword(phone: String, password: String) {
        // Kept before follow, which replaces current with the phone-login page.
        val login = current
        tapId(R.id.phoneLogin)
        val page = follow()!!
        // Saved here, while intent is still the page's starting intent, for the result hand-back
        // below.
        val request = intent
        tap(app.getString(R.string.phone_prw_login)) // the page opens on code login
        page.findViewById<EditText>(R.id.user_account)!!.setText(phone)
        page.findViewById<EditText>(R.id.user_password)!!.setText(password)
        tapId(R.id.user_protocol_choose)
        tapId(R.id.user_login_submit)
        // Waits up to 10 s for the page to finish after a successful login.
        idle { page.isFinishing }
        current = login
        shadowOf(login).receiveResult(request, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        idle()
    }

    /**
     * A first launch up to the main screen: consent agreed, then the seeded member signs in with
     * password on the login screens. The screen the app opens after sign-in, started.
     */
    fun signInToMain(): Activity? {
        // Reset before launch, as each run is a first launch.
        DCUniMPSDK.reset()
        launch()
        tap(app.getString(R.string.protocol_dialog_comfir))
        // Follows the consent tap to the login screen, which signInWithPassword expects as
        // current.
        follow()
        signInWithPassword("13800000000", "123456")
        val main = follow()
        // the main screen's upgrade prompt (the stub server offers a newer version): left unopened
        idle { shadowOf(app).peekNextStartedActivity()?.component?.className == UpgradleDialog::class.java.name }
        // Consumes the upgrade prompt's start so that a later follow does not open it.
        shadowOf(app).nextStartedActivity
        return main
    }

    /** The label of the main screen's tab at [index]. */
    fun tab(index: Int): String = app.resources.getStringArray(R.array.main_nav)[index]

    /**
     * Prints the label and every visible text, dialogs last, for reading a screen while writing a
     * test.
     */
    fun print(label: String = current.javaClass.simpleName) {
        println("== $label")
        texts().forEach { println("   $it") }
    }

    /** The current screen (activity window), or [root] alone (a dialog's window), as a PNG. */
    fun screenshot(file: File, root: View = current.window.decorView): File {
        idle() // the frame that lays out what came last
        // Width and height are raised to at least 1 because Bitmap.createBitmap rejects zero
        // sizes, which a root has before its first layout.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() = server.stop()

    /**
     * A view counts only when its own flag is VISIBLE, and a hidden group hides its whole subtree.
     * The order is parent first, then children in child order.
     */
    private fun visible(view: View): List<View> {
        if (view.visibility != View.VISIBLE) return emptyList()
        return listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { visible(view.getChildAt(it)) } else emptyList()
    }

    /** Taps [view] (one of several with the same id or text, picked by the test), or its clickable ancestor. */
    fun tap(view: View) {
        var target: View = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        // The wait comes after the target is fixed, so the view the test picked is the one clicked
        // even if later frames add others like it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        target.performClick()
        idle()
    }

    /**
     * Answers the picture picker the current screen opened (PictureSelector's screen, started for
     * a result) with [files], as the picker hands the chosen pictures back.
     */
    fun pickPictures(vararg files: File) {
        // Waits for a start-for-result, then takes it, so that receiveResult can match the
        // picker's request code.
        idle { shadowOf(current).peekNextStartedActivityForResult() != null }
        val started = shadowOf(current).nextStartedActivityForResult
        // Each file becomes a LocalMedia that carries only its path, and the list is returned
        // under extra_result_media with RESULT_OK.
        val chosen = ArrayList(files.map { LocalMedia().apply { path = it.path } })
        shadowOf(current).receiveResult(started.intent, Activity.RESULT_OK, Intent().putParcelableArrayListExtra("extra_result_media", chosen))
        idle()
    }
}
