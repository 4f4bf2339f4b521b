package com.dorriza.content

import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.ui.cell.category.ContentCategoryModel
import com.dorriza.content.ui.fragment.category.CategoryListModel
import com.dorriza.twork.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = ContentTestApp::class)
class ReportTopicCategoryTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun categoryTabsOfAColumnAndTheCategoryPick() {
        val tabs = ContentCategoryModel(app, ContentRepo(app))
        val list = tabs.getCategoryList().next { tabs.requestCategories(1) }
        // The column's own "0001" (recommended) entry is no tab.
        assertEquals(listOf("c_life", "c_work"), list.map { it.code })
        assertEquals(listOf("Recommended", "Life", "Work"), CategoryListModel(app, ContentRepo(app)).getCategories().await().data!!.map { it.name })
    }
}
