package com.dorriza.content

import androidx.core.os.bundleOf
import com.dorriza.base.network.repo.ERROR
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.api.repo.ReportRepo
import com.dorriza.content.api.repo.TopicRepo
import com.dorriza.content.ui.cell.category.ContentCategoryModel
import com.dorriza.content.ui.dialog.report.ReportModel
import com.dorriza.content.ui.fragment.category.CategoryListModel
import com.dorriza.content.ui.fragment.topic.CtTopicModel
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
    fun reportACommentWithAReasonOfItsType() {
        signIn(app)
        val model = ReportModel(app, ReportRepo(app))
        model.loadTarget(bundleOf("reportType" to "comment", "reportTargetId" to 301L))
        val types = model.getReportTypeList().next { model.loadReportTypes() }
        assertEquals(listOf("Spam", "Abuse"), types.map { it.name })
        assertEquals(SUCCESS, model.getSubmitTrans().next { model.submitReportType(types[1].id) }.status)
        // A reason the target type does not have is refused.
        model.loadTarget(bundleOf("reportType" to "user", "reportTargetId" to 201L))
        assertEquals(ERROR, model.getSubmitTrans().next { model.submitReportType(8) }.status)
    }

    @Test
    fun topicDetailBrowseAndSearch() {
        val detail = CtTopicModel(app, TopicRepo(app)).apply { restoreArguments(bundleOf("id" to 11L)) }
        val topic = detail.getTopicDetail().next { detail.clearTopicDetail() }.data!!
        assertEquals(listOf("City walks", "2"), listOf(topic.name, topic.contentCount.toString()))
        assertEquals(listOf("Hot", "New"), detail.getTabs().await().map { it.name })

        val categories = CtTopicModel(app, TopicRepo(app)).getCategories().await().data!!
        assertEquals(listOf("Life", "Work"), categories.map { it.name })
        val browse = CtTopicModel(app, TopicRepo(app)).apply { restoreArguments(bundleOf("categoryId" to categories[1].id)) }
        assertEquals(listOf(12L), browse.getTopicPage(1).ids { it.id })
        // Without a category the select page searches by the typed keyword.
        val search = CtTopicModel(app, TopicRepo(app)).apply {
            restoreArguments(bundleOf())
            searchKeyword.set("walk")
        }
        assertEquals(listOf(11L), search.getTopicPage(1).ids { it.id })
    }

    @Test
    fun categoryTabsOfAColumnAndTheCategoryPick() {
        val tabs = ContentCategoryModel(app, ContentRepo(app))
        val list = tabs.getCategoryList().next { tabs.requestCategories(1) }
        // The column's own "0001" (recommended) entry is no tab.
        assertEquals(listOf("c_life", "c_work"), list.map { it.code })
        assertEquals(listOf("Recommended", "Life", "Work"), CategoryListModel(app, ContentRepo(app)).getCategories().await().data!!.map { it.name })
    }
}
