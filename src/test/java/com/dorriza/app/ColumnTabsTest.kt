package com.dorriza.app

import com.dorriza.app.ui.fragment.tabpage.TabPageModel
import com.dorriza.base.network.data.cache.Both
import com.dorriza.base.network.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = AppTestApp::class)
class ColumnTabsTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun columnsOfALocationBecomeTabs() {
        val tabs = TabPageModel(app).loadTabs("home", 0, Both).await()
        assertEquals(listOf("推荐", "附近", "视频"), tabs.map { it.name })
        // Each tab's page gets its column's settings as arguments.
        val args = tabs[0].paramsBundle
        assertEquals(1L, args.getLong("columnId"))
        assertEquals(true, args.getBoolean("haveBanner"))
        assertEquals(true, args.getBoolean("haveModule"))
        assertEquals("video", tabs[2].paramsBundle.getString("display"))
    }
}
