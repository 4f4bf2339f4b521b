package com.dorriza.content

import androidx.core.os.bundleOf
import com.dorriza.base.di.dataRequest.RequestHandlerImpl
import com.dorriza.base.network.startBackend
import com.dorriza.content.api.repo.ContentRepo
import com.dorriza.content.api.repo.FollowRepo
import com.dorriza.content.model.enumType.FollowStatus
import com.dorriza.content.model.enumType.UserListType
import com.dorriza.content.ui.fragment.user.CtUserListModel
import com.dorriza.content.ui.viewModel.FollowModel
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
class UsersTest {

    private val app = RuntimeEnvironment.getApplication() as ContentTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() = server.stop()

    private fun users(vararg args: Pair<String, Any?>) =
        CtUserListModel(app, ContentRepo(app), FollowRepo(app), RequestHandlerImpl(app)).apply { applyArguments(bundleOf(*args)) }

    @Test
    fun fansFollowingAndUserSearch() {
        assertEquals(listOf(201L), users("type" to "fans", "userId" to 1L).getList(1).ids { it.id })
        assertEquals(listOf(1L), users("type" to "follow", "userId" to 201L).getList(1).ids { it.id })
        val search = users().apply { keyword = "zho" }
        assertEquals(UserListType.search, search.listType)
        assertEquals(listOf(202L), search.getList(1).ids { it.id })
    }

    @Test
    fun followAndUnfollowFromAProfile() {
        signIn(app)
        val follow = FollowModel(app, FollowRepo(app), RequestHandlerImpl(app))
        follow.followResult.next { follow.requestFollowStatus(FollowStatus.none, 202L) }
        val fans = users("type" to "fans", "userId" to 202L).getList(1).lastPage().list!!
        assertEquals(listOf(1L), fans.map { it.id })
        // The member now follows 202, who does not follow back.
        assertEquals(FollowStatus.follow_other, users("type" to "follow", "userId" to 1L).getList(1).lastPage().list!!.single().followStatus)
        // The row passes its current state: following, so the request unfollows.
        follow.followResult.next { follow.requestFollowStatus(FollowStatus.follow_other, 202L) }
        assertEquals(emptyList<Long>(), users("type" to "fans", "userId" to 202L).getList(1).ids { it.id })
    }

    @Test
    fun atMentionPickSearchesUsers() {
        val pick = users("location" to "atUser")
        pick.keyword = "lin"
        val rows = pick.getList(1).lastPage().list!!
        assertEquals(listOf(201L), rows.map { it.id })
        assertEquals(UserListType.atUser, rows.single().userListScene)
    }
}
