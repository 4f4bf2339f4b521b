// Part of the backend replacement (see StubServer.kt): the twork routes, job plans (TwPlanService
// "tw/plan"), work orders (TworkOrderService "tw/order") and the system parameters the job type
// filter reads ("sys/v1/param", through com.dorriza.app's SysDataSource). Data in memory, seeded
// below: plans in two cities, the worker orders and the employer orders of the seeded member.
package stubserver.routes

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import stubserver.Call
import stubserver.RouteModule
import stubserver.StubServer
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Serves plan pages, worker and employer order pages, an employer status toggle and system
 * parameters from one Seed built when register runs, so every route of a server shares the same
 * plan and order objects. Plan pages filter by collection, city, keyword and plan fields, pair
 * each plan with a great-circle distance when lat and lng are both given (0 otherwise), sort, then
 * page through StubServer.pageOf. Order pages keep the caller's own orders, apply orderMatches,
 * sort by date string newest first and page the same way. The status route only flips an owned
 * employer order between applying and stop, and any other change answers 400.
 */
object TworkRoutes : RouteModule {

    class Address(val city: String, val district: String, val detail: String, val lat: Double, val lng: Double) {
        /** TwAddress as the app parses it: a "work" address. */
        fun toJson() = mapOf(
            "province" to PROVINCES[city], "city" to city, "district" to district, "detail" to detail,
            "tag" to null, "type" to "work", "lat" to lat, "lng" to lng
        )
    }

    class Plan(
        val id: Long,
        val title: String,
        val jobNature: String,
        val jobType: String,
        val settleType: String,
        val price: Double,
        val dates: String,
        val startTime: String,
        val endTime: String,
        val address: Address,
        val tags: List<String>,
        /** Publication order: a larger value is newer. */
        val createTime: Long,
        val roleName: String = "杭州优才人力",
    ) {
        /** TwPlan as the app parses it; [distance] in metres from the asker's point. */
        fun toJson(distance: Long = 0) = mapOf(
            "id" to id, "title" to title, "atdGroupId" to id * 10, "dates" to dates,
            "date" to dates.substringBefore(","), "startTime" to startTime, "endTime" to endTime,
            "distance" to distance, "price" to price, "restTime" to 3600, "isDeductRest" to 1,
            "settleRule" to "time", "workloadList" to emptyList<Any>(),
            "workAddress" to address.toJson(), "addressList" to listOf(address.toJson()),
            "role" to mapOf("name" to roleName, "logo" to null, "userId" to 2, "sysUserId" to 2),
            "tagList" to tags.map { mapOf("name" to it) }, "applyCount" to 0, "status" to "applying",
            "jobNature" to jobNature, "jobType" to jobType, "settleType" to settleType,
            // the app reads createTime as a date in its date format; a larger order is a later minute
            "createTime" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(Date(1_700_000_000_000 + createTime * 60_000))
        )
    }

    /** A worker's order: one worker on one day of a plan. */
    class WorkerOrder(val id: Long, val userId: Long, val plan: Plan, val date: String, var status: String)

    /** An employer's order: one day of a plan, with its applicants. */
    class EmployerOrder(
        val id: Long, val employerId: Long, val plan: Plan, val date: String, var status: String,
        val applyCount: Int, val workerWaitCount: Int, val unAccountCount: Int,
    )

    private val PROVINCES = mapOf("杭州市" to "浙江省", "上海市" to "上海市")

    private val ORDER_STATUS_TEXT = mapOf("applying" to "招工中", "in_progress" to "进行中", "finish" to "已完成", "stop" to "已停招")

    /** sys/v1/param rows by key: the job types of the type filter, and the plans' other options. */
    val PARAMS = mapOf(
        "job_type" to listOf("cleaning" to "保洁", "sorting" to "分拣", "catering" to "餐饮", "event" to "活动"),
        "job_nature" to listOf("long_work" to "长工", "short_work" to "短工"),
        "settle_type" to listOf("day" to "日结", "week" to "周结", "half_month" to "半月结", "month" to "月结"),
    )

    /** The data of one server: the plans and the orders whose state the routes change. */
    class Seed {
        val plans = listOf(
            Plan(1, "写字楼保洁", "short_work", "cleaning", "day", 25.0, "2026-12-14,2026-12-15", "08:00:00", "17:00:00",
                Address("杭州市", "上城区", "解放路100号", 30.2590, 120.1700), listOf("包午餐", "日结"), 1),
            Plan(2, "仓库分拣员", "short_work", "sorting", "day", 22.0, "2026-12-14", "09:00:00", "18:00:00",
                Address("杭州市", "余杭区", "仓前街道物流园", 30.2950, 120.0100), listOf("日结", "长期可做"), 2),
            Plan(3, "餐厅服务员", "long_work", "catering", "month", 20.0, "2026-12-16", "10:00:00", "20:00:00",
                Address("杭州市", "西湖区", "文三路200号", 30.2800, 120.1400), listOf("包吃住"), 3),
            Plan(4, "快递装卸", "short_work", "sorting", "week", 30.0, "2026-12-17,2026-12-18,2026-12-19", "20:00:00", "04:00:00",
                Address("杭州市", "萧山区", "机场路88号", 30.2300, 120.4300), listOf("夜班", "周结"), 4),
            Plan(5, "展会引导", "short_work", "event", "day", 28.0, "2026-12-20", "08:30:00", "17:30:00",
                Address("上海市", "浦东新区", "世纪大道1号", 31.2304, 121.4737), listOf("形象佳"), 5),
            Plan(6, "商场保洁", "long_work", "cleaning", "half_month", 18.0, "2026-12-14", "07:00:00", "15:00:00",
                Address("杭州市", "拱墅区", "湖墅南路50号", 30.2760, 120.1560), listOf("社保"), 6),
        )

        /** Plan ids each member has collected. */
        val collected = mutableMapOf(1L to mutableSetOf(2L, 5L))

        val workerOrders = listOf(
            WorkerOrder(101, 1, plans[0], "2026-12-14", "in_progress"),
            WorkerOrder(102, 1, plans[1], "2026-12-14", "wait"),
            WorkerOrder(103, 1, plans[3], "2026-12-17", "schedule"),
            WorkerOrder(104, 1, plans[2], "2026-12-02", "finish"),
            WorkerOrder(105, 1, plans[5], "2026-12-05", "in_progress"),
            WorkerOrder(106, 1, plans[4], "2026-11-20", "expired"),
            WorkerOrder(107, 1, plans[0], "2026-11-28", "cancel"),
            WorkerOrder(108, 2, plans[0], "2026-12-14", "in_progress"),
        )

        val employerOrders = listOf(
            EmployerOrder(201, 1, plans[0], "2026-12-14", "applying", 5, 2, 0),
            EmployerOrder(202, 1, plans[1], "2026-12-14", "in_progress", 12, 1, 3),
            EmployerOrder(203, 1, plans[2], "2026-12-02", "finish", 8, 0, 1),
            EmployerOrder(204, 1, plans[3], "2026-12-17", "stop", 2, 0, 0),
            EmployerOrder(205, 2, plans[4], "2026-12-20", "applying", 1, 1, 0),
        )
    }

    override fun register(server: StubServer) {
        val seed = Seed()
        val plans = seed.plans
        val collected = seed.collected
        val workerOrders = seed.workerOrders
        val employerOrders = seed.employerOrders
        // TwPlanService.fetchPlans; each query is kept in the store's "tw/plan" table
        server.get("tw/plan/v1/page") { call ->
            call.store.table("tw/plan").add(HashMap<String, Any?>(call.query))
            planPage(call, plans, collected)
        }
        // TworkOrderService.fetchWorkerOrders: the signed-in worker's orders.
        server.get("tw/order/worker/v1/page", requireLogin = true) { call ->
            val list = workerOrders.filter { it.userId == call.session!!.userId }
                .filter { orderMatches(call, it.plan, it.date, it.status, "WO${it.id}", "orderStartDate", "orderEndDate") }
                .sortedByDescending { it.date }
                .map { workerOrderJson(it) }
            StubServer.pageOf(list, call.int("page", 1), call.int("pageSize", 15))
        }
        // TworkOrderService.fetchOrders: the signed-in employer's orders.
        server.get("tw/order/v1/page", requireLogin = true) { call ->
            val list = employerOrders.filter { it.employerId == call.session!!.userId }
                .filter { orderMatches(call, it.plan, it.date, it.status, "EO${it.id}", "startDay", "endDay") }
                .sortedByDescending { it.date }
                .map { employerOrderJson(it) }
            StubServer.pageOf(list, call.int("page", 1), call.int("pageSize", 15))
        }
        // TworkOrderService.updateOrderStatus: an employer stops hiring or hires again.
        server.post("tw/order/v1/{id}/status", requireLogin = true) { call ->
            val order = employerOrders.firstOrNull {
                it.id == call.param("id")?.toLongOrNull() && it.employerId == call.session!!.userId
            } ?: return@post StubServer.fail(404, "订单不存在")
            val status = call.param("status")
            val allowed = (order.status == "applying" && status == "stop") || (order.status == "stop" && status == "applying")
            if (!allowed) return@post StubServer.fail(400, "订单当前状态不能进行该操作")
            synchronized(order) { order.status = status!! }
            "success"
        }
        // SettingService.fetchSysParams: the parameters of one key (job_type for the type filter).
        server.get("sys/v1/param") { call ->
            PARAMS[call.param("key")].orEmpty().mapIndexed { i, (value, name) ->
                mapOf("id" to i + 1, "parentId" to 0, "key" to call.param("key"), "name" to name, "value" to value, "sort" to i)
            } + call.store.table("sys_params").filter { it["key"].toString().startsWith("${call.param("key")}.") } // other modules' rows
        }
    }

    private fun planPage(call: Call, plans: List<Plan>, collected: Map<Long, Set<Long>>): Any {
        val userId = call.session?.userId
        val isCollect = call.param("isCollect") == "1"
        if (isCollect && userId == null) return StubServer.fail(StubServer.UN_LOGIN, "请先登录")
        val lat = call.param("lat")?.toDoubleOrNull()
        val lng = call.param("lng")?.toDoubleOrNull()
        val city = call.param("city").orEmpty()
        val keyword = call.param("keyword").orEmpty()
        val jobNature = call.param("jobNature").orEmpty()
        val jobTypes = call.all("jobTypes").filter { it.isNotEmpty() }
        val settleType = call.param("settleType").orEmpty()
        val found = plans.filter { plan ->
            (!isCollect || plan.id in collected[userId].orEmpty()) &&
                (city.isEmpty() || plan.address.city == city) &&
                (keyword.isEmpty() || plan.title.contains(keyword)) &&
                (jobNature.isEmpty() || jobNature == "all" || plan.jobNature == jobNature) &&
                (jobTypes.isEmpty() || plan.jobType in jobTypes) &&
                (settleType.isEmpty() || plan.settleType == settleType)
        }.map { plan ->
            plan to if (lat != null && lng != null) metres(lat, lng, plan.address.lat, plan.address.lng) else 0L
        }
        val desc = call.param("sort") != "asc"
        val sorted = when (call.param("sortBy")) {
            // Nearest needs the asker's point; without one the default order stays.
            "nearest" -> if (lat != null && lng != null) found.sortedBy { it.second } else found.sortedByDescending { it.first.createTime }
            "maxPrice" -> found.sortedByDescending { it.first.price }
            "latest" -> found.sortedByDescending { it.first.createTime }
            else -> if (desc) found.sortedByDescending { it.first.createTime } else found.sortedBy { it.first.createTime }
        }
        return StubServer.pageOf(sorted.map { (plan, distance) -> plan.toJson(distance) }, call.int("page", 1), call.int("pageSize", 15))
    }

    /**
     * The filters both order lists take: a date range (inclusive, "yyyy-MM-dd"), a status or a
     * comma list of them, the plan's job nature, job type and settle type, and a keyword that
     * keywordType "planTitle" matches against the plan title only, "orderNumber" against the
     * order number only, and otherwise against both.
     */
    private fun orderMatches(
        call: Call, plan: Plan, date: String, status: String, orderNumber: String, startKey: String, endKey: String,
    ): Boolean {
        val start = call.param(startKey).orEmpty()
        val end = call.param(endKey).orEmpty()
        val statuses = call.param("status").orEmpty().split(",").filter { it.isNotEmpty() }
        val keyword = call.param("keyword").orEmpty()
        val inTitle = plan.title.contains(keyword)
        val inNumber = orderNumber.contains(keyword)
        return (start.isEmpty() || date >= start) && (end.isEmpty() || date <= end) &&
            (statuses.isEmpty() || status in statuses) &&
            call.param("jobNature").let { it.isNullOrEmpty() || it == "all" || it == plan.jobNature } &&
            call.param("jobType").let { it.isNullOrEmpty() || it == plan.jobType } &&
            call.param("settleType").let { it.isNullOrEmpty() || it == plan.settleType } &&
            when (call.param("keywordType")) {
                "planTitle" -> inTitle
                "orderNumber" -> inNumber
                else -> inTitle || inNumber
            }
    }

    /** TwOrderWorker as the app parses it, with its order (for the date) and plan. */
    private fun workerOrderJson(order: WorkerOrder) = mapOf(
        "id" to order.id, "orderId" to order.id + 1000, "orderNumber" to "WO${order.id}", "atdGroupId" to order.plan.id * 10,
        "unAccountCount" to 0, "workerWaitCount" to 0, "planId" to order.plan.id, "status" to order.status,
        "tagList" to order.plan.tags.map { mapOf("name" to it) }, "workAddress" to order.plan.address.toJson(),
        "addressList" to listOf(order.plan.address.toJson()), "applyCount" to 1,
        "role" to mapOf("name" to order.plan.roleName, "logo" to null, "userId" to 2, "sysUserId" to 2),
        "plan" to order.plan.toJson(), "order" to mapOf("id" to order.id + 1000, "date" to order.date),
    )

    /** TwOrder as the app parses it. */
    private fun employerOrderJson(order: EmployerOrder) = mapOf(
        "id" to order.id, "date" to order.date, "orderNumber" to "EO${order.id}", "status" to order.status,
        "statusStr" to ORDER_STATUS_TEXT[order.status], "tagList" to order.plan.tags.map { mapOf("name" to it) },
        "planId" to order.plan.id, "applyCount" to order.applyCount, "plan" to order.plan.toJson(),
        "unAccountCount" to order.unAccountCount, "workerWaitCount" to order.workerWaitCount,
        "workAddress" to order.plan.address.toJson(), "addressList" to listOf(order.plan.address.toJson()),
    )

    /** Great-circle distance in whole metres. */
    fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Long {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lng2 - lng1) * rad / 2).pow(2)
        return (2 * 6_371_000 * asin(sqrt(a))).toLong()
    }

    private fun Call.int(name: String, default: Int) = param(name)?.toIntOrNull() ?: default

    /** Every value of a repeated query parameter (Retrofit sends an array as name=a&name=b). */
    private fun Call.all(name: String): List<String> =
        (exchange.requestURI.rawQuery ?: "").split("&").mapNotNull {
            val pair = it.split("=", limit = 2)
            if (pair[0] == name) java.net.URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8") else null
        }
}
