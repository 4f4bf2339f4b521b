// Part of the backend replacement (see StubServer.kt): the content routes, posts (ContentService
// "content/v1"), categories, comments, follows, notifications, reports, search and topics, as the
// com.dorriza.content services declare them. Data in memory, seeded below: three authors, two
// topics, categories under column 21, posts of every type in the content columns, comments on the
// first post and on the member's; the column screen's content columns and module items. Actions
// answer true as their data: the app's success handlers take non-null data.
package stubserver.routes

import stubserver.Call
import stubserver.Reply
import stubserver.RouteModule
import stubserver.StubServer
import stubserver.User
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

object ContentRoutes : RouteModule {

    class Post(
        val id: Long, val userId: Long, val type: String, val title: String, val content: String,
        val categoryCode: String, val columnId: Long, val topicIds: List<Long>, val images: List<String>,
        val videoUrl: String? = null, val duration: Int = 0, val time: Long = System.currentTimeMillis(),
    ) {
        val likes = mutableSetOf<Long>()
        val collects = mutableSetOf<Long>()
        val viewers = mutableListOf<Long>()
        var viewCount = 0
    }

    class Comment(
        val id: Long, val contentId: Long, val userId: Long, val content: String,
        val rootId: Long = 0, val replyId: Long = 0, val time: Long = System.currentTimeMillis(),
    ) {
        val likes = mutableSetOf<Long>()
    }

    class Topic(val id: Long, val categoryId: Long, val name: String, val describe: String)

    /** A like/collect/comment/at notice for [toUserId]. */
    class Notice(
        val id: Long, val kind: String, val fromUserId: Long, val toUserId: Long, val contentId: Long,
        val commentId: Long = 0, val status: Int = 1, val time: Long = System.currentTimeMillis(),
    )

    val posts = CopyOnWriteArrayList<Post>()
    val comments = CopyOnWriteArrayList<Comment>()
    val notices = CopyOnWriteArrayList<Notice>()
    val reports = CopyOnWriteArrayList<Map<String, Any?>>()
    /** userId to the ids that user follows. */
    val follows = mutableMapOf<Long, MutableSet<Long>>()
    private val topics = listOf(
        Topic(11, 1, "City walks", "Walks worth taking"), Topic(12, 2, "Side jobs", "What you did this week")
    )
    private val topicCategories = listOf(1L to "Life", 2L to "Work")
    /** code, name, column (0: top level only). */
    private val categories = listOf(Triple("0001", "Recommended", 21L), Triple("c_life", "Life", 21L), Triple("c_work", "Work", 21L))
    /**
     * Report reasons per target type, numbered from 1; a user's are the ones the chat's report dialog
     * lists, numbered as it numbers them (its list index, from 0: "其他" is 7).
     */
    private val reportTypes = mapOf(
        "content" to listOf("Spam", "Offensive"), "comment" to listOf("Spam", "Abuse"),
        "user" to listOf("违法、诈骗", "色情低俗", "广告、假货", "虚假不实", "冒充他人", "谩骂攻击", "青少年不宜", "其他")
    )
    private fun firstReportTypeId(targetType: String?) = if (targetType == "user") 0L else 1L

    private var ids = 5000L
    private fun nextId(): Long = synchronized(this) { ++ids }

    override fun register(server: StubServer) {
        seed(server)
        val s = server

        // ---- content/v1: detail, actions, publish ({id} routes first: later routes are matched first)
        s.get("content/v1/{id}") { call ->
            val post = post(call) ?: return@get StubServer.fail(404, "内容不存在")
            post.viewCount++
            call.session?.userId?.let { uid -> synchronized(post) { post.viewers.remove(uid); post.viewers.add(0, uid) } }
            postJson(call, post)
        }
        s.post("content/v1/{id}/like", requireLogin = true) { call -> toggle(call, "like") }
        s.post("content/v1/{id}/collect", requireLogin = true) { call -> toggle(call, "collect") }
        s.delete("content/v1/{id}", requireLogin = true) { call ->
            val post = post(call) ?: return@delete StubServer.fail(404, "内容不存在")
            if (post.userId != call.session!!.userId) return@delete StubServer.fail(403, "只能删除自己发布的内容")
            posts.remove(post)
            true
        }
        s.post("content/v1/image-text", requireLogin = true) { call ->
            publish(call, "image_text", (call.json["images"] as? List<*>).orEmpty().map { it.toString() }, null, 0)
        }
        s.post("content/v1/short-video", requireLogin = true) { call ->
            val cover = call.json["cover"]?.toString()
            publish(call, "short_video", listOfNotNull(cover), call.json["videoUrl"]?.toString(), (call.json["duration"] as? Number)?.toInt() ?: 0)
        }

        // ---- content/v1 page lists
        s.get("content/v1/user/page") { call -> postPage(call) { it.userId == call.long("userId") } }
        s.get("content/v1/like/page") { call -> postPage(call) { call.long("userId") in it.likes } }
        s.get("content/v1/collect/page") { call -> postPage(call) { call.long("userId") in it.collects } }
        s.get("content/v1/view/page", requireLogin = true) { call ->
            val uid = call.session!!.userId
            val seen = posts.filter { uid in it.viewers }.sortedBy { it.viewers.indexOf(uid) }
            postPage(call, seen) { true }
        }
        s.get("content/v1/category/page") { call ->
            val code = call.param("categoryCode").orEmpty()
            postPage(call) { code.isEmpty() || code == "0001" || it.categoryCode == code }
        }
        s.get("content/v1/column/page") { call -> postPage(call) { it.columnId == call.long("columnId") } }
        s.get("content/v1/topic/page") { call ->
            val topicId = call.long("topicId")
            val list = posts.filter { topicId in it.topicIds }
            // "hot_desc" puts the most liked first, anything else ("new_desc") the newest first
            postPage(call, if (call.param("sort").orEmpty().startsWith("hot")) list.sortedByDescending { it.likes.size } else list.sortedByDescending { it.time }) { true }
        }
        s.get("content/v1/follow/page", requireLogin = true) { call ->
            val followed = follows[call.session!!.userId].orEmpty()
            postPage(call) { it.userId in followed }
        }

        // ---- categories
        s.get("content/category/v1/top/list") { _ -> categories.map { categoryJson(it.first, it.second) } }
        s.get("content/category/v1/column/list") { call ->
            categories.filter { it.third == call.long("columnId") }.map { categoryJson(it.first, it.second) }
        }

        // ---- comments
        s.get("content/comment/v1/{id}") { call ->
            val comment = comments.firstOrNull { it.id == call.long("id") } ?: return@get StubServer.fail(404, "评论不存在")
            commentJson(call, comment)
        }
        s.post("content/comment/v1/{id}/like", requireLogin = true) { call ->
            val comment = comments.firstOrNull { it.id == call.long("id") } ?: return@post StubServer.fail(404, "评论不存在")
            val uid = call.session!!.userId
            if (call.param("status") == "1") comment.likes.add(uid) else comment.likes.remove(uid)
            true
        }
        s.delete("content/comment/v1/{id}", requireLogin = true) { call ->
            val comment = comments.firstOrNull { it.id == call.long("id") } ?: return@delete StubServer.fail(404, "评论不存在")
            if (comment.userId != call.session!!.userId) return@delete StubServer.fail(403, "只能删除自己的评论")
            comments.removeAll { it.id == comment.id || it.rootId == comment.id }
            true
        }
        s.get("content/comment/v1/{id}/reply/page") { call ->
            val list = comments.filter { it.rootId == call.long("id") }.sortedBy { it.time }
            StubServer.pageOf(list.map { commentJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.post("content/comment/v1/{id}/reply", requireLogin = true) { call ->
            val target = comments.firstOrNull { it.id == call.long("id") } ?: return@post StubServer.fail(404, "评论不存在")
            val text = call.json["content"]?.toString().orEmpty()
            if (text.isBlank()) return@post StubServer.fail(400, "请输入回复内容")
            val reply = Comment(nextId(), target.contentId, call.session!!.userId, text, if (target.rootId == 0L) target.id else target.rootId, target.id)
            comments.add(reply)
            notices.add(Notice(nextId(), "reply", reply.userId, target.userId, target.contentId, reply.id))
            commentJson(call, reply)
        }
        s.get("content/comment/v1/page") { call ->
            val list = comments.filter { it.contentId == call.long("contentId") && it.rootId == 0L }.sortedByDescending { it.time }
            StubServer.pageOf(list.map { commentJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.post("content/comment/v1", requireLogin = true) { call ->
            val contentId = (call.json["contentId"] as? Number)?.toLong() ?: 0L
            val post = posts.firstOrNull { it.id == contentId } ?: return@post StubServer.fail(404, "内容不存在")
            val text = call.json["content"]?.toString().orEmpty()
            if (text.isBlank()) return@post StubServer.fail(400, "请输入评论内容")
            val comment = Comment(nextId(), contentId, call.session!!.userId, text)
            comments.add(comment)
            notices.add(Notice(nextId(), "comment", comment.userId, post.userId, contentId, comment.id))
            commentJson(call, comment)
        }

        // ---- follows
        s.post("content/user/fans/v1/follow", requireLogin = true) { call ->
            val target = call.long("targetId")
            val uid = call.session!!.userId
            if (target == uid) return@post StubServer.fail(400, "不能关注自己")
            if (call.store.users[target] == null) return@post StubServer.fail(404, "用户不存在")
            val set = synchronized(follows) { follows.getOrPut(uid) { mutableSetOf() } }
            // status 1 follows, 0 unfollows (FollowStatus.reqStatus)
            if (call.param("status") == "1") set.add(target) else set.remove(target)
            true
        }
        s.get("content/user/fans/v1/fans/page") { call ->
            val target = call.long("targetId")
            val fans = follows.filter { target in it.value }.keys.sorted()
            StubServer.pageOf(fans.mapNotNull { userJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.get("content/user/fans/v1/follow/page") { call ->
            val list = follows[call.long("targetId")].orEmpty().sorted()
            StubServer.pageOf(list.mapNotNull { userJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }

        // ---- notifications of the signed-in user
        s.get("content/message/v1/like-collect/page", requireLogin = true) { call ->
            val list = notices.filter { it.toUserId == call.session!!.userId && (it.kind == "like" || it.kind == "collect") }
            StubServer.pageOf(list.sortedByDescending { it.time }.map { noticeJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.get("content/message/v1/comment/page", requireLogin = true) { call ->
            val mine = notices.filter { it.toUserId == call.session!!.userId && (it.kind == "comment" || it.kind == "reply") }
            val list = mine.sortedByDescending { it.time }.mapNotNull { n -> comments.firstOrNull { it.id == n.commentId } }
            StubServer.pageOf(list.map { commentJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.get("content/message/v1/at/page", requireLogin = true) { call ->
            val list = notices.filter { it.toUserId == call.session!!.userId && it.kind == "at" }
            StubServer.pageOf(list.sortedByDescending { it.time }.map { noticeJson(call, it) }, call.int("page", 1), call.int("pageSize", 10))
        }

        // ---- reports
        s.get("content/report/v1/type/list") { call ->
            reportTypes[call.param("targetType")].orEmpty().mapIndexed { i, name -> mapOf("id" to i + firstReportTypeId(call.param("targetType")), "name" to name) }
        }
        s.post("content/report/v1", requireLogin = true) { call ->
            val typeId = (call.json["reportTypeId"] as? Number)?.toLong() ?: 0L
            val targetType = call.json["targetType"]?.toString().orEmpty()
            if (typeId - firstReportTypeId(targetType) !in reportTypes[targetType].orEmpty().indices) return@post StubServer.fail(400, "请选择举报类型")
            reports.add(call.json + ("userId" to call.session!!.userId))
            true
        }

        // ---- search
        s.get("search/v1/user/page") { call ->
            val keyword = call.param("keyword").orEmpty()
            val list = call.store.users.values.filter { keyword.isEmpty() || it.nickname.contains(keyword, true) }.sortedBy { it.id }
            StubServer.pageOf(list.mapNotNull { userJson(call, it.id) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.get("search/v1/topic/page") { call ->
            val keyword = call.param("keyword").orEmpty()
            StubServer.pageOf(topics.filter { it.name.contains(keyword, true) }.map { topicJson(it) }, call.int("page", 1), call.int("pageSize", 10))
        }
        s.get("search/v1/content/page") { call ->
            val keyword = call.param("keyword").orEmpty()
            postPage(call) { it.title.contains(keyword, true) || it.content.contains(keyword, true) }
        }

        // ---- topics
        s.get("content/topic/v1/{id}") { call ->
            topics.firstOrNull { it.id == call.long("id") }?.let { topicJson(it) } ?: StubServer.fail(404, "话题不存在")
        }
        s.get("content/topic/v1/page") { call ->
            val list = topics.filter { it.categoryId == call.long("categoryId") }
            StubServer.pageOf(list.map { topicJson(it) }, call.int("page", 1), call.int("pageSize", 15))
        }
        s.get("content/topic/v1/category/list") { _ ->
            topicCategories.mapIndexed { i, (id, name) ->
                mapOf("id" to id, "name" to name, "icon" to null, "roleId" to 0, "sort" to i, "sysUserId" to 0,
                    "topicCount" to topics.count { it.categoryId == id })
            }
        }
    }

    // ---------------------------------------------------------------- data and shapes

    private fun seed(server: StubServer) {
        // The column screen's content (AppRoutes' rows): the module items of a topic, publishing and the
        // notices, and the feed columns, by category (21), in cards (22), of long videos (23), followed.
        val store = server.store
        AppRoutes.module(store, 1, "话题", "/pages/content/temp/topic-page?id=12")
        AppRoutes.module(store, 1, "发图文", "/pages/content/temp/publish-picture-page")
        AppRoutes.module(store, 1, "赞和收藏", "/pages/content/temp/like-message-page")
        AppRoutes.module(store, 1, "评论", "/pages/content/temp/comment-message-page")
        AppRoutes.module(store, 1, "@我", "/pages/content/temp/mention-message-page")
        AppRoutes.column(store, 21, "推荐", haveCategory = 1)
        AppRoutes.column(store, 22, "视频", display = "circle")
        AppRoutes.column(store, 23, "长视频", display = "long_video")
        AppRoutes.column(store, 24, "关注", type = "follow")
        val users = server.store.users
        users.putIfAbsent(201, User(201, "13800000201", UserRoutes.md5("123456"), "Lin"))
        users.putIfAbsent(202, User(202, "13800000202", UserRoutes.md5("123456"), "Zhou"))
        follows.clear()
        follows[201] = mutableSetOf(1L)
        val now = System.currentTimeMillis()
        posts.clear()
        posts += Post(101, 201, "article", "Morning market", "<p>Fresh noodles at six.</p>", "c_life", 21, listOf(11), listOf("https://example.invalid/a.jpg"), time = now - 5000)
        posts += Post(102, 202, "image_text", "Shift done", "Three stores, one day.", "c_work", 22, listOf(12), listOf("https://example.invalid/b.jpg", "https://example.invalid/c.jpg"), time = now - 4000)
        posts += Post(103, 201, "long_video", "River walk", "Twenty minutes by the water.", "c_life", 23, listOf(11), listOf("https://example.invalid/d.jpg"), "https://example.invalid/d.mp4", 1200, now - 3000)
        posts += Post(104, 202, "short_video", "Packing tips", "Fold, roll, tape.", "c_work", 22, listOf(12), listOf("https://example.invalid/e.jpg"), "https://example.invalid/e.mp4", 30, now - 2000)
        posts += Post(105, 1, "image_text", "My first post", "Hello there.", "c_life", 22, emptyList(), listOf("https://example.invalid/f.jpg"), time = now - 1000)
        posts[0].likes += 202
        comments.clear()
        comments += Comment(301, 101, 202, "Which stall?", time = now - 900)
        comments += Comment(302, 101, 201, "The one by the bridge.", rootId = 301, replyId = 301, time = now - 800)
        comments += Comment(303, 105, 202, "Nice start!", time = now - 750)
        notices.clear()
        notices += Notice(401, "like", 202, 1, 105, time = now - 700)
        notices += Notice(402, "at", 201, 1, 101, time = now - 600)
        notices += Notice(403, "comment", 202, 1, 105, 303, time = now - 500)
    }

    private fun Call.long(name: String): Long = param(name)?.toLongOrNull() ?: 0L
    private fun Call.int(name: String, default: Int): Int = param(name)?.toIntOrNull() ?: default

    private fun post(call: Call): Post? = posts.firstOrNull { it.id == call.long("id") }

    private fun toggle(call: Call, kind: String): Any? {
        val post = post(call) ?: return StubServer.fail(404, "内容不存在")
        val uid = call.session!!.userId
        val set = if (kind == "like") post.likes else post.collects
        val on = call.param("status") == "1"
        if (on && set.add(uid) && post.userId != uid) notices.add(Notice(nextId(), kind, uid, post.userId, post.id))
        if (!on) set.remove(uid)
        return true
    }

    private fun publish(call: Call, type: String, images: List<String>, videoUrl: String?, duration: Int): Any? {
        val json = call.json
        val content = json["content"]?.toString().orEmpty()
        if (content.isBlank() && images.isEmpty()) return StubServer.fail(400, "内容不能为空")
        val topicIds = (json["topicList"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toLong() }
        val post = Post(
            nextId(), call.session!!.userId, type, json["title"]?.toString().orEmpty(), content,
            json["categoryCode"]?.toString().orEmpty(), 1, topicIds, images, videoUrl, duration
        )
        posts.add(post)
        (json["atList"] as? List<*>).orEmpty().mapNotNull { (it as? Number)?.toLong() }.forEach {
            notices.add(Notice(nextId(), "at", post.userId, it, post.id))
        }
        return true
    }

    private fun postPage(call: Call, from: List<Post> = posts.sortedByDescending { it.time }, filter: (Post) -> Boolean): Reply {
        // "types" is a comma list of ContentType names; empty or "all" keeps every type
        val types = call.param("types").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() && it != "all" }
        val list = from.filter { (types.isEmpty() || it.type in types) && filter(it) }.map { postJson(call, it) }
        return StubServer.pageOf(list, call.int("page", 1), call.int("pageSize", 10))
    }

    private fun followStatus(viewer: Long?, other: Long): String {
        if (viewer == null || viewer == other) return "none"
        val iFollow = other in follows[viewer].orEmpty()
        val followsMe = viewer in follows[other].orEmpty()
        return when {
            iFollow && followsMe -> "both"
            iFollow -> "follow_other"
            followsMe -> "follow_me"
            else -> "none"
        }
    }

    /** ContentUser as the app parses it, with the follow state seen by the caller. */
    fun userJson(call: Call, id: Long): Map<String, Any?>? {
        val user = call.store.users[id] ?: return null
        return user.toJson() + mapOf(
            "followCount" to follows[id].orEmpty().size,
            "fansCount" to follows.count { id in it.value },
            "likeCount" to posts.filter { it.userId == id }.sumOf { it.likes.size },
            "contentCount" to posts.count { it.userId == id },
            "followStatus" to followStatus(call.session?.userId, id),
            "isBlock" to 0, "blockStatus" to 0, "visitorCount" to 0,
        )
    }

    private fun topicJson(t: Topic) = mapOf(
        "id" to t.id, "name" to t.name, "describe" to t.describe, "cover" to null, "sort" to 0, "sysUserId" to 0,
        "topicCategoryId" to t.categoryId, "contentCount" to posts.count { t.id in it.topicIds },
        "commentCount" to comments.count { c -> posts.any { it.id == c.contentId && t.id in it.topicIds } },
        "userCount" to posts.filter { t.id in it.topicIds }.map { it.userId }.distinct().size,
        "viewCount" to posts.filter { t.id in it.topicIds }.sumOf { it.viewCount }, "userList" to emptyList<Any>(),
    )

    private fun categoryJson(code: String, name: String) = mapOf(
        "id" to code.hashCode().toLong(), "code" to code, "name" to name, "icon" to null, "level" to "1",
        "parentId" to 0, "roleId" to 0, "sort" to 0, "subCount" to 0, "sysUserId" to 0,
    )

    /** ContentPO as the app parses it; like/collect flags are the caller's. */
    private fun postJson(call: Call, p: Post): Map<String, Any?> {
        val uid = call.session?.userId
        return mapOf(
            "id" to p.id, "userId" to p.userId, "user" to userJson(call, p.userId), "type" to p.type, "title" to p.title,
            "content" to p.content, "describe" to p.content.take(60), "cover" to p.images.firstOrNull().orEmpty(),
            "coverList" to p.images, "imageList" to p.images, "coverSize" to null, "categoryCode" to p.categoryCode,
            "topicId" to p.topicIds.firstOrNull(), "topicList" to topics.filter { it.id in p.topicIds }.map { topicJson(it) },
            "likeCount" to p.likes.size, "collectCount" to p.collects.size, "viewCount" to p.viewCount,
            "commentCount" to comments.count { it.contentId == p.id }, "forwardCount" to 0,
            "isLike" to if (uid in p.likes) 1 else 0, "isCollect" to if (uid in p.collects) 1 else 0,
            "isPrivate" to 0, "isRecommend" to 0, "isTop" to 0, "publishStatus" to 1, "reviewStatus" to "pass", "sort" to 0,
            "publishTime" to Date(p.time), "createTime" to Date(p.time), "videoUrl" to p.videoUrl, "duration" to p.duration,
            "atList" to emptyList<Any>(), "atUserIds" to emptyList<Any>(), "extra" to null,
        )
    }

    /** CommentPO as the app parses it. */
    private fun commentJson(call: Call, c: Comment): Map<String, Any?> {
        val uid = call.session?.userId
        val target = comments.firstOrNull { it.id == c.replyId }
        val post = posts.firstOrNull { it.id == c.contentId }
        return mapOf(
            "id" to c.id, "content" to c.content, "contentId" to c.contentId, "userId" to c.userId, "user" to userJson(call, c.userId),
            "rootId" to c.rootId, "replyId" to c.replyId, "targetUserId" to (target?.userId ?: 0L),
            "targetUser" to target?.let { userJson(call, it.userId) },
            "replyComment" to target?.let { mapOf("id" to it.id, "content" to it.content, "userId" to it.userId, "user" to userJson(call, it.userId)) },
            "likeCount" to c.likes.size, "isLike" to if (uid in c.likes) 1 else 0, "isStep" to 0, "isTop" to 0, "isEnable" to 1,
            "replyCount" to comments.count { it.rootId == c.id }, "reviewStatus" to "pass",
            "contentType" to (post?.type ?: "article"), "contentObj" to post?.let { postJson(call, it) },
            "createTime" to Date(c.time), "updateTime" to Date(c.time),
        )
    }

    /** AtPO / CollectAndLikePO as the app parses them. */
    private fun noticeJson(call: Call, n: Notice): Map<String, Any?> {
        val post = posts.firstOrNull { it.id == n.contentId }
        return mapOf(
            "id" to n.id, "type" to n.kind, "status" to n.status, "userId" to n.fromUserId, "user" to userJson(call, n.fromUserId),
            "targetId" to n.contentId, "targetType" to "content", "targetUserId" to n.toUserId, "contentId" to n.contentId,
            "contentType" to (post?.type ?: "article"), "content" to post?.let { postJson(call, it) }, "comment" to null,
            "createTime" to Date(n.time), "updateTime" to Date(n.time),
        )
    }
}
