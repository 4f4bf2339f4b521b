/*
 * Runs the tag flow against the stub backend. It adds a group, adds two tags to it, selects and
 * saves one, then deletes it, reloading with a fresh model to see what the backend kept.
 */
package com.dorriza.app

import com.dorriza.app.api.tag.TagRepo
import com.dorriza.app.model.Tag
import com.dorriza.app.ui.fragment.tag.TagModel
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.network.startBackend
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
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
@OptIn(DelicateCoroutinesApi::class)
class TagsTest {

    private val app = RuntimeEnvironment.getApplication() as AppTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    /** A tag model for worker 7's skills, kept under the "user" prefix, as TagFragment sets it up. */
    private fun model() = TagModel(app, TagRepo(app)).apply {
        ownerId = "user"
        tagType = "skill"
        targetId = 7
        scope = "worker"
    }

    /**
     * Runs the suspend body on Default while the test thread keeps running the main looper, so
     * work the body posts to the main thread can still run. A body that returns null would never
     * finish and times out.
     */
    private fun <T> call(body: suspend () -> T): T {
        var out: Any? = null
        GlobalScope.launch(Dispatchers.Default) { out = body() }
        idleUntil { out != null }
        @Suppress("UNCHECKED_CAST")
        return out as T
    }

    /**
     * A new model each time, so the selection seen comes from the backend and not from an earlier
     * model.
     */
    private fun loaded(): List<Tag> {
        val model = model()
        // reloadData comes before each fetchTags, as in every load here.
        model.reloadData()
        val res = call { model.fetchTags() }
        assertEquals(SUCCESS, res.status)
        return res.data!!
    }

    @Test
    fun tagsAddedSelectedAndDeleted() {
        val model = model()
        model.reloadData()
        // Worker 7 starts with no tags.
        assertEquals(emptyList<Tag>(), call { model.fetchTags() }.data)

        // A group, then two tags in it; each list ends with the "add" action item.
        var done = 0
        // With no group id the tag becomes a group. Each add is waited for before the next, so
        // their order is fixed.
        model.addTag("技能") { done++ }
        idleUntil { done == 1 }
        val group = call { model.fetchTags() }.data!!.single()
        model.addTag("保洁", group.id) { done++ }
        idleUntil { done == 2 }
        model.addTag("分拣", group.id) { done++ }
        idleUntil { done == 3 }
        // The group fetched earlier already shows the new tags, so the model updates that same
        // object. The tag added last comes first, and the item with a null name at the end is the
        // add action.
        assertEquals(listOf("分拣", "保洁", null), group.tagList!!.map { it.name })
        assertEquals(true, group.tagList!!.last().isAction)

        // Selecting "保洁" and saving attaches it to the worker; a fresh load shows it selected.
        val cleaning = group.tagList!!.first { it.name == "保洁" }.apply { isSelect = true }
        // The selection is synced to the model before saving.
        model.syncSelect(cleaning)
        assertEquals(SUCCESS, call { model.saveTags(listOf(cleaning)) }.status)
        val reloaded = loaded().single()
        assertEquals("技能", reloaded.name)
        assertEquals(listOf("保洁"), reloaded.tagList!!.filter { it.isSelect }.map { it.name })

        // Deleting it removes the tag and its attachment.
        assertEquals(SUCCESS, call { model.deleteTag(cleaning, group.id) }.status)
        // Only 分拣 and the add item are left.
        assertEquals(listOf("分拣", null), loaded().single().tagList!!.map { it.name })
    }
}
