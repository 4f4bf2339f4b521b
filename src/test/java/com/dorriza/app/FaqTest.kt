package com.dorriza.app

import androidx.lifecycle.SavedStateHandle
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.ui.fragment.qa.FAQModel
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
class FaqTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun helpListWithAnswersOpenedByQuestion() {
        val model = FAQModel(app, SavedStateHandle(), SettingRepo(app))
        val rows = model.helps.await()
        // Groups and questions are shown; an answer only under its opened question.
        assertEquals(listOf("账号问题", "如何修改密码？", "如何注销账号？", "工作问题", "如何报名工作？", "工资何时结算？"),
            model.visibleRows(rows).map { it.content })
        val question = rows.first { it.content == "工资何时结算？" }
        model.toggle(rows, question)
        assertEquals(1, question.addedSubNum)
        assertEquals("按工作的结算方式，日结工作次日到账。", model.visibleRows(rows).last().content)
    }
}
