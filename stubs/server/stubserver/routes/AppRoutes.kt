// Part of the backend replacement (see StubServer.kt): the com.dorriza.app routes. Columns, modules
// and banners (AppService "app/v1"), search tabs and hot words (SearchService "search/v1"), system
// settings, web pages, help and feedback (SettingService "sys/v1"; "sys/v1/param" is served by
// TworkRoutes), the area tree (SysService "sys"), the pay state (PayCheckService "pay/notify") and
// the tags any module keeps under its own prefix (TagService "{path}/tag"). Data in memory, seeded
// below; feedback, tags and tag attachments are stored as the app sends them.
package stubserver.routes

import stubserver.Call
import stubserver.RouteModule
import stubserver.Store
import stubserver.StubServer

object AppRoutes : RouteModule {

    /** The setting the upgrade check reads: AppConfig.systemVersionKey, valueMap and its "version" entry. */
    const val VERSION_KEY = "sys.android_version"

    /**
     * The app's own column, module, banner and search-tab rows, kept per server in its store. Another
     * module's routes file adds its own rows with [column], [module], [banner] and [searchTab] from
     * its register(). A page path the server sends as "/pages/<module>/temp/<name>-page" opens in the
     * app's page container (ContentActivity).
     */
    private fun seed(store: Store) {
        // The column screen (/app/column-page?haveBanner=true&haveModule=true&location=home&columnId=1,
        // as a push or link opens it): banners of "home", the module grid of column 1, then the
        // column tabs of location "" (ColumnPageFragment's).
        module(store, 1, "常见问题", "/pages/app/temp/faq-page")
        module(store, 1, "更多设置", "/pages/app/temp/sys-setting-page?key=app.more")
        module(store, 1, "搜索", "/app/search-page?readyPath=/project/ready-page")
        banner(store, "home", 1, "邀请同事加入", "/pages/app/temp/invite-mode-page")
        banner(store, "home", 0, "平台公告", "/pages/app/temp/webpage-page?key=user_protocol")
        column(store, 1, "帮助", url = "/app/faq-page")
        column(store, 2, "邀请", url = "/app/invite-mode-page")
        searchTab(store, "综合", "all")
        searchTab(store, "文章", "article")
        searchTab(store, "用户", "user")
        searchTab(store, "话题", "topic")
        // The member's job tags (TagFragment under the "user" prefix): a group with two tags.
        store.table("tag:user").addAll(listOf(
            mutableMapOf("id" to 501L, "name" to "技能", "parentId" to 0L, "type" to "job", "sort" to 1),
            mutableMapOf("id" to 502L, "name" to "保洁", "parentId" to 501L, "type" to "job", "sort" to 1),
            mutableMapOf("id" to 503L, "name" to "分拣", "parentId" to 501L, "type" to "job", "sort" to 2),
        ))
    }

    /** A column (TabMode) of [location]; [url] names the page the column's tab shows, else it is a content column. */
    fun column(store: Store, id: Long, name: String, location: String = "", url: String? = null, display: String = "article",
               haveBanner: Int = 0, haveModule: Int = 0, haveCategory: Int = 0, type: String = "other", roleId: Long = 0) {
        store.table("app.column").add(mutableMapOf(
            "id" to id, "name" to name, "type" to type, "display" to display, "haveBanner" to haveBanner,
            "haveModule" to haveModule, "haveCategory" to haveCategory, "location" to location, "roleId" to roleId,
            "business" to null, "url" to url, "contentType" to ""
        ))
    }

    /** A module (icon grid item) of column [columnId]. */
    fun module(store: Store, columnId: Long, name: String, targetPath: String, targetType: String = "") {
        val rows = store.table("app.module")
        rows.add(mutableMapOf("id" to store.nextId(), "columnId" to columnId, "name" to name,
            "sort" to rows.count { it["columnId"] == columnId } + 1, "targetPath" to targetPath, "targetType" to targetType,
            "targetId" to "", "icon" to null, "count" to 0, "roleId" to 0, "sysUserId" to 0))
    }

    /** A banner of [location], shown with column [columnId] (0: with every column). */
    fun banner(store: Store, location: String, columnId: Long, name: String, targetPath: String, targetType: String = "") {
        val rows = store.table("app.banner")
        rows.add(mutableMapOf("id" to store.nextId(), "name" to name, "location" to location, "locationStr" to location,
            "appColumnId" to columnId, "cover" to null, "sort" to rows.size + 1, "targetPath" to targetPath,
            "targetType" to targetType, "targetId" to "", "targetTypeStr" to "页面", "roleId" to 0))
    }

    /** A search result tab; [type] is the kind of result (a content type, "user" or "topic"). */
    fun searchTab(store: Store, name: String, type: String) {
        val rows = store.table("app.searchTab")
        rows.add(mutableMapOf("name" to name, "sort" to "${rows.size + 1}", "type" to type))
    }

    private val HOT_WORDS = listOf("保洁" to 320, "分拣" to 210, "日结" to 180, "兼职" to 96, "餐饮" to 40)

    /** Settings by key: valueMap entries and valueList rows (key, name, value, type[, targetPath, targetType, targetId]). */
    private class Setting(val id: Long, val key: String, val name: String, val valueMap: Map<String, String>,
                          val valueList: List<List<String>>)

    private val SETTINGS = listOf(
        Setting(1, VERSION_KEY, "安卓版本", mapOf(
            "version" to "200", "version_name" to "2.0.0", "size" to "32.5M", "is_force" to "0", "is_download" to "1",
            "desc" to "1. 新增工作搜索\n2. 修复已知问题", "download_url" to "https://example.invalid/app/update_package.apk"
        ), emptyList()),
        Setting(2, "user_notice", "通知设置", emptyMap(), listOf(
            listOf("push_enable", "接收推送", "1", "bool"),
            listOf("quiet_start", "免打扰开始", "22:00", "text"),
            listOf("contact", "联系方式", "", "text"),
        )),
        Setting(3, "staff_size", "公司规模", emptyMap(), listOf(
            listOf("s1", "1-20人", "1", "text"), listOf("s2", "21-99人", "2", "text"),
            listOf("s3", "100-499人", "3", "text"), listOf("s4", "500人以上", "4", "text"),
        )),
        // The ways to invite (InviteModeModel): value is the icon, then the target path, type and id.
        // The app's page for inviting is the mini program's invitation page (Mine's 邀请 shortcut),
        // whose WeChat card shares the invitation; it has no QR-code or phone-number invitation page.
        Setting(4, "sys.invite_mode", "邀请同事加入", emptyMap(), listOf(
            listOf("wechat", "微信邀请", "", "text", "/pages/project/company/company-list-page?type=invitation", "inner_uni", "__UNI__C43E3C1"),
        )),
        // A settings list (SysSettingFragment without a submit path): each row opens its page.
        Setting(5, "app.more", "更多设置", emptyMap(), listOf(
            listOf("text_size", "字体大小", "", "text", "/pages/app/temp/change-text-size-page"),
            listOf("tags", "我的标签", "", "text", "/pages/app/temp/tag-page?solution=user&tagType=job&targetType=user&targetId=1"),
            listOf("notice", "通知设置", "", "text", "/pages/app/temp/sys-setting-page?key=user_notice"),
        )),
    )

    /** Web documents by key (sys/v1/page). */
    private val PAGES = mapOf(
        "user_protocol" to ("用户协议" to "<h3>用户协议</h3><p>欢迎使用本平台。</p>"),
        "user_privacy_protocol" to ("隐私政策" to "<h3>隐私政策</h3><p>我们重视您的隐私。</p>"),
        "about_us" to ("关于我们" to "<h3>关于我们</h3><p>一个连接工作与人的平台。</p>"),
        "app_about" to ("关于" to "<h3>关于</h3><p>版本 2.0.0</p>"),
    )

    /** Help groups with their questions and answers. */
    private val HELPS = listOf(
        "账号问题" to listOf("如何修改密码？" to "在 设置-修改密码 中按提示操作。", "如何注销账号？" to "在 设置-注销账号 中提交申请。"),
        "工作问题" to listOf("如何报名工作？" to "在工作详情页点击报名。", "工资何时结算？" to "按工作的结算方式，日结工作次日到账。"),
    )

    /** Provinces with their cities: code, name, initial. */
    private val AREAS = listOf(
        Triple("330000", "浙江省", listOf(Triple("330100", "杭州市", "H"), Triple("330200", "宁波市", "N"), Triple("330300", "温州市", "W"))),
        Triple("440000", "广东省", listOf(Triple("440100", "广州市", "G"), Triple("440300", "深圳市", "S"), Triple("440600", "佛山市", "F"))),
        Triple("310000", "上海市", listOf(Triple("310100", "上海市", "S"))),
        Triple("320000", "江苏省", listOf(Triple("320100", "南京市", "N"), Triple("320500", "苏州市", "S"))),
    )

    /** Pay orders by number: 1 when paid. */
    private val PAYMENTS = mapOf("P20261213001" to 1, "P20261213002" to 0)

    override fun register(server: StubServer) {
        seed(server.store)
        // AppService.listColumns: the columns of a location (and role, 0 = every role).
        server.get("app/v1/column/list") { call ->
            val roleId = call.param("roleId")?.toLongOrNull() ?: 0
            call.store.table("app.column").filter {
                it["location"] == (call.param("location") ?: "") && (it["roleId"] == 0L || it["roleId"] == roleId)
            }
        }
        // AppService.listModules: the module grid of a column.
        server.get("app/v1/module/list") { call ->
            val columnId = call.param("columnId")?.toLongOrNull() ?: 0
            call.store.table("app.module").filter { it["columnId"] == columnId }
        }
        // AppService.listBanners: banners of a location; a column id keeps that column's and the shared ones.
        server.get("app/v1/banner/list") { call ->
            val columnId = call.param("columnId")?.toLongOrNull() ?: 0
            call.store.table("app.banner").filter {
                it["location"] == call.param("location") && (it["appColumnId"] == 0L || columnId == 0L || it["appColumnId"] == columnId)
            }
        }
        // SearchService.getList: the result tabs.
        server.get("search/v1/list") { call -> call.store.table("app.searchTab") }
        // SearchService.listHotSearches: hot words, most searched first.
        server.get("search/v1/hot") {
            HOT_WORDS.sortedByDescending { it.second }.mapIndexed { i, (word, times) ->
                mapOf("id" to i + 1L, "keyword" to word, "label" to if (i == 0) "热" else "", "sort" to i + 1, "times" to times)
            }
        }
        // SettingService.fetchSetting / watchSetting: one setting with its map and rows.
        server.get("sys/v1/setting") { call ->
            val setting = SETTINGS.firstOrNull { it.key == call.param("key") } ?: return@get StubServer.fail(404, "设置项不存在")
            settingJson(setting)
        }
        // SettingService.fetchSubSetting / watchSubSetting: one entry of a setting (the map, then the rows).
        server.get("sys/v1/setting/sub") { call ->
            val setting = SETTINGS.firstOrNull { it.key == call.param("key") } ?: return@get StubServer.fail(404, "设置项不存在")
            val subKey = call.param("subKey")
            val entry = setting.valueMap[subKey]
            if (entry != null) {
                mapOf("id" to setting.id * 100, "name" to subKey, "key" to subKey, "value" to entry, "type" to "text", "valueObj" to entry)
            } else {
                (settingJson(setting)["valueList"] as List<*>).firstOrNull { (it as Map<*, *>)["key"] == subKey }
                    ?: StubServer.fail(404, "设置项不存在")
            }
        }
        // SettingService.fetchWebPage: a web document by key.
        server.get("sys/v1/page") { call ->
            val key = call.param("key") ?: ""
            val (title, content) = PAGES[key] ?: return@get StubServer.fail(404, "页面不存在")
            mapOf("id" to PAGES.keys.indexOf(key) + 1L, "title" to title, "type" to "html", "key" to key, "content" to content)
        }
        // SettingService.listHelps: help groups with their questions.
        server.get("sys/v1/help/list") {
            HELPS.mapIndexed { g, (title, questions) ->
                val groupId = g + 1L
                mapOf("id" to groupId, "title" to title, "sort" to g + 1, "subList" to questions.mapIndexed { q, (question, answer) ->
                    mapOf("id" to groupId * 100 + q + 1, "parentId" to groupId, "title" to question, "content" to answer, "sort" to q + 1)
                })
            }
        }
        // SettingService.submitFeedback: kept with its pictures; refused without content.
        server.post("sys/v1/feedback") { call ->
            val content = (call.json["content"] as? String)?.trim()
            if (content.isNullOrEmpty()) return@post StubServer.fail(400, "请输入反馈内容")
            val row = call.json.toMutableMap()
            row["id"] = call.store.nextId()
            row["userId"] = call.session?.userId
            call.store.table("feedback").add(row)
            row["id"]
        }
        // SysService.listAreaTree: provinces with their cities, or the children of parentCode.
        server.get("sys/area/v1/tree") { call ->
            val roots = AREAS.map { (code, name, cities) ->
                areaJson(code, name, "", "0", 1, cities.map { (c, n, i) -> areaJson(c, n, i, code, 2, emptyList()) })
            }
            val parent = call.param("parentCode")
            if (parent.isNullOrEmpty()) roots
            else roots.filter { it["code"] == parent }.flatMap { it["childrenList"] as List<*> }
        }
        // PayCheckService.queryPayState: 1 when the order is paid; an unknown number fails.
        server.get("pay/notify/v1/query") { call ->
            val state = PAYMENTS[call.param("num")] ?: return@get StubServer.fail(404, "订单不存在")
            mapOf("success" to state)
        }

        // TagService, under the caller's prefix: groups (parentId 0) holding tags, per type.
        server.post("{path}/tag") { call -> createTags(call) }
        server.get("{path}/tag/list") { call ->
            val tags = tagTable(call).filter { it["type"] == call.param("type") }
            tags.filter { (it["parentId"] as Long) == 0L }.sortedBy { it["sort"] as Int }.map { group ->
                tagJson(group) + ("tagList" to tags.filter { it["parentId"] == group["id"] }.sortedBy { it["sort"] as Int }.map { tagJson(it) })
            }
        }
        // Replaces the tags attached to a target by tagIds, or adds addTagIds / removes deleteTagInfoIds.
        server.put("{path}/tag/info") { call ->
            val infos = infoTable(call)
            val tagType = call.param("tagType")
            val targetId = call.param("targetId")?.toLongOrNull() ?: return@put StubServer.fail(400, "缺少标签对象")
            val targetType = call.param("targetType")
            fun ofTarget(row: Map<String, Any?>) = row["tagType"] == tagType && row["targetId"] == targetId && row["targetType"] == targetType
            fun ids(name: String) = (call.json[name] as? List<*>)?.map { (it as Number).toLong() }
            synchronized(infos) {
                ids("tagIds")?.let { keep ->
                    infos.removeAll { ofTarget(it) }
                    keep.forEach { attach(call, infos, it, tagType, targetId, targetType) }
                }
                ids("addTagIds")?.forEach { attach(call, infos, it, tagType, targetId, targetType) }
                ids("deleteTagInfoIds")?.let { gone -> infos.removeAll { ofTarget(it) && it["id"] in gone } }
            }
            "success"
        }
        server.get("{path}/tag/info/list") { call ->
            val targetId = call.param("targetId")?.toLongOrNull()
            infoTable(call).filter {
                it["tagType"] == call.param("tagType") && it["targetId"] == targetId && it["targetType"] == call.param("targetType")
            }.map { it.toMap() }
        }
        // Deletes a tag, or a group with its tags, and their attachments.
        server.delete("{path}/tag/{id}") { call ->
            val id = call.param("id")?.toLongOrNull() ?: return@delete StubServer.fail(400, "缺少标签")
            if (deleteTags(call, listOf(id)) == 0) StubServer.fail(404, "标签不存在") else "success"
        }
    }

    private fun settingJson(setting: Setting) = mapOf(
        "id" to setting.id, "parentId" to 0, "name" to setting.name, "key" to setting.key, "type" to "setting",
        "remark" to "", "sort" to "${setting.id}", "valueMap" to setting.valueMap,
        "valueList" to setting.valueList.mapIndexed { i, row ->
            val (key, name, value, type) = row
            mapOf("id" to setting.id * 100 + i + 1, "key" to key, "name" to name, "value" to value, "type" to type, "valueObj" to value,
                "valueType" to type, "hintStr" to if (type == "text") "请输入$name" else null,
                "targetType" to (row.getOrNull(5) ?: if (row.size > 4) "page" else ""), "targetPath" to row.getOrNull(4),
                "targetId" to row.getOrNull(6))
        }
    )

    private fun areaJson(code: String, name: String, initial: String, parentCode: String, level: Int, children: List<Map<String, Any?>>) = mapOf(
        "id" to code.toLong(), "code" to code, "name" to name, "initial" to initial, "parentCode" to parentCode, "level" to level,
        "isEnable" to 1, "sort" to 0, "parentId" to if (parentCode == "0") 0L else parentCode.toLong(), "sysCountryId" to 1,
        "childrenCount" to children.size, "childrenList" to children
    )

    private fun tagTable(call: Call) = call.store.table("tag:" + call.param("path"))
    private fun infoTable(call: Call) = call.store.table("tagInfo:" + call.param("path"))

    private fun tagJson(row: Map<String, Any?>) = mapOf(
        "id" to row["id"], "name" to row["name"], "parentId" to row["parentId"], "sort" to row["sort"], "business" to row["type"]
    )

    /** A TagForm: deleteTagIds removes, tagList adds several under parentId, else name adds one (or renames id). */
    private fun createTags(call: Call): Any? {
        val form = call.json
        (form["deleteTagIds"] as? List<*>)?.let { ids ->
            deleteTags(call, ids.map { (it as Number).toLong() })
            return null
        }
        val parentId = (form["parentId"] as? Number)?.toLong() ?: 0L
        val type = form["type"] as? String
        val names = (form["tagList"] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.get("name") as? String }
            ?: listOfNotNull(form["name"] as? String)
        if (names.isEmpty() || names.any { it.isBlank() }) return StubServer.fail(400, "请输入标签名称")
        val tags = tagTable(call)
        (form["id"] as? Number)?.toLong()?.let { id ->
            val row = tags.firstOrNull { it["id"] == id } ?: return StubServer.fail(404, "标签不存在")
            row["name"] = names.first()
            return tagJson(row)
        }
        if (parentId != 0L && tags.none { it["id"] == parentId }) return StubServer.fail(404, "标签分组不存在")
        val created = names.map { name ->
            mutableMapOf<String, Any?>("id" to call.store.nextId(), "name" to name, "parentId" to parentId, "type" to type,
                "sort" to tags.count { it["parentId"] == parentId } + 1).also { tags.add(it) }
        }
        return tagJson(created.first()) + ("tagList" to if (created.size > 1) created.map { tagJson(it) } else null)
    }

    private fun deleteTags(call: Call, ids: List<Long>): Int {
        val tags = tagTable(call)
        synchronized(tags) {
            val gone = tags.filter { it["id"] in ids || it["parentId"] in ids }.map { it["id"] }
            tags.removeAll { it["id"] in gone }
            infoTable(call).removeAll { it["tagId"] in gone }
            return gone.size
        }
    }

    private fun attach(call: Call, infos: MutableList<MutableMap<String, Any?>>, tagId: Long, tagType: String?, targetId: Long, targetType: String?) {
        if (tagTable(call).none { it["id"] == tagId }) return
        if (infos.any { it["tagId"] == tagId && it["tagType"] == tagType && it["targetId"] == targetId && it["targetType"] == targetType }) return
        infos.add(mutableMapOf("id" to call.store.nextId(), "tagId" to tagId, "tagType" to tagType, "targetId" to targetId,
            "targetType" to targetType, "roleId" to 0L))
    }
}
