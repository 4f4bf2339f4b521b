package com.dorriza.app

import androidx.core.os.bundleOf
import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.ui.cell.banner.BannerModel
import com.dorriza.app.ui.cell.module.ModuleModel
import com.dorriza.base.network.repo.SUCCESS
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
class BannerModuleTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun bannersOfAColumnAndModuleGridPages() {
        // The extras BannerAndModuleCell routes with: the column's banners and the shared ones.
        val banners = BannerModel(app, AppRepo(app))
        banners.readExtras(bundleOf("location" to "home", "columnId" to 1L))
        val categories = banners.getBanners().await { it.status == SUCCESS }.data!!
        assertEquals(listOf("新人专享", "日结好工作", "平台公告"), categories.map { it.name })
        assertEquals("/app/webpage-page?key=about_us", categories[0].targetPath)

        // The icon grid, paged by columns x rows: six modules on a 5 x 1 grid make two pages.
        val modules = ModuleModel(app, AppRepo(app))
        modules.loadConfig(bundleOf("columnId" to 1L))
        val pages = modules.loadPages(5, 1).await { it.status == SUCCESS }.data!!
        assertEquals(listOf(5, 1), pages.map { it.categories.size })
        assertEquals("找工作", pages[0].categories[0].name)
        assertEquals("意见反馈", pages[1].categories[0].name)
    }
}
