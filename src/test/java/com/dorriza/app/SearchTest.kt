/*
 * Reads SearchModel.hotResults from the stub backend and checks the order, positions and display
 * text of the hot words. It also checks that HistoryHelper keeps submitted keywords newest first.
 */
package com.dorriza.app

import com.dorriza.app.api.repo.AppRepo
import com.dorriza.app.ui.search.SearchModel
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import com.dorriza.base.utils.HistoryHelper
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
class SearchTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    @Test
    fun hotWordsRankedAndHistoryKept() {
        val model = SearchModel(app, AppRepo(app))

        // Ready page: hot words ranked, the first three coloured by rank.
        val hot = model.hotResults.await { it.status == SUCCESS }.data!!
        assertEquals(listOf("保洁", "分拣", "日结", "兼职", "餐饮"), hot.map { it.keyword })
        assertEquals(listOf(0, 1, 2, 3, 4), hot.map { it.position })
        // The display name puts position plus one before the word: position 0 gives "1 保洁".
        assertEquals("1 保洁", hot[0].getName(app).toString())

        // A submitted keyword goes into the history the ready page lists.
        val history = HistoryHelper.create("searchHistory")
        history.set("保洁")
        history.set("分拣")
        // The word set last comes first: 保洁 then 分拣 reads back as 分拣, 保洁.
        assertEquals(listOf("分拣", "保洁"), history.get().map { it.keyWord })
    }
}
