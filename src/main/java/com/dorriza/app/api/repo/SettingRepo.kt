/*
 * Serves help, feedback, system-parameter, setting, web-page, payment-state and area data from
 * three services, exposing them as LiveData or as results inside withApiContext. Help entries are
 * flattened into one leveled FAQ list. Area lists come from the in-memory `areas` first, then a
 * cache entry kept for one day, then the area-tree request. Each of those paths ends by filtering
 * the list by name.
 */
package com.dorriza.app.api.repo

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.gson.reflect.TypeToken
import com.dorriza.app.api.PayCheckService
import com.dorriza.app.api.SettingService
import com.dorriza.app.api.SysService
import com.dorriza.app.model.Area
import com.dorriza.app.model.FAQItem
import com.dorriza.app.model.FeedbackForm
import com.dorriza.base.ktx.mapData
import com.dorriza.base.ktx.mapResult
import com.dorriza.base.ktx.withApiContext
import com.dorriza.base.model.api.Result
import com.dorriza.base.network.data.cache.ShelfLife
import com.dorriza.base.network.repo.BaseRepo
import java.util.concurrent.TimeUnit

class SettingRepo(context: Context) : BaseRepo(context) {
    private val service: SettingService by findService()
    private val sService: SysService by findService()
    private val pService: PayCheckService by findService()


    val help: LiveData<List<FAQItem>> = service.listHelps()
        .mapData {
            // Each top item becomes a level-0 row; each sub item adds a level-1 title row and a
            // level-2 content row carrying the sub item's id, so one item with two subs yields
            // five rows.
            it.flatMap { item ->
                buildList {
                    add(FAQItem(item.id, 0L, 0, item.title, false))
                    addAll(item.subList.flatMap { s ->
                        listOf(
                            FAQItem(s.id, 0L, 1, s.title, false),
                            FAQItem(0L, s.id, 2, s.content, false)
                        )
                    })
                }
            }
        }
        .mapResult()

    /**
     * Set by getAreas from the cache or the network; a null or empty value makes the next call
     * load again.
     */
    var areas: List<Area>? = null


    /**
     * 查询支付状态
     */
    suspend fun checkPayState(payId: String) = withApiContext {
        // The payment response is reduced to its success flag.
        pService.queryPayState(payId).mapResult { it.success }
    }

    /**
     * 意见反馈
     * @param form FeedbackForm
     * @return Resource<Any?>
     */
    suspend fun feedBackAsync(form: FeedbackForm) = withApiContext {
        service.submitFeedback(form)
    }

    suspend fun getParams(group: String) = withApiContext {
        service.fetchSysParams(group)
    }

    fun getSettings(key: String) = service.watchSetting(key)
        .mapResource()

    suspend fun getSettingsAsync(group: String) = withApiContext {
        service.fetchSetting(group)
    }

    fun getSetting(key: String, subKey: String) =
        service.watchSubSetting(key, subKey)
            .mapData { it.value }
            .mapResource()

    suspend fun getSettingAsync(group: String, key: String) = withApiContext {
        service.fetchSubSetting(group, key)
            .mapResult { it.value }
    }

    suspend fun getWebSync(key: String) = withApiContext {
        service.fetchWebPage(key).mapResult { it.content }
    }

    private val cacheKey = "cache_area"

    /**
     * The root argument only reaches the network request; lists already in memory or cache are
     * returned whatever root is passed.
     */
    suspend fun getAreas(query: String? = null, root: String? = null) = withApiContext {
        if (areas != null && areas!!.isNotEmpty()) {
            val result = Result<List<Area>>()
            result.data = areas.orEmpty()
            result.search(query)
        } else {
            val strategy = cacheStrategy<List<Area>>()
            // This flag tells ShelfLife whether a stored entry exists, so it can choose between
            // the cache and a fresh request.
            val cache = strategy?.contains(cacheKey) == true
            // 1: the cached areas are read instead of requesting them again
            if (ShelfLife(context, TimeUnit.DAYS.toMillis(1L)).resolveUse(cacheKey, cache) == 1) {
                // With no cache strategy this stays null, and the result carries an empty list.
                areas = strategy?.get(
                    cacheKey,
                    object : TypeToken<List<Area>>() {}.type
                )
                val result = Result<List<Area>>()
                result.data = areas.orEmpty()
                result.search(query)
            } else {
                val result = sService.listAreaTree(root).mapResult {
                    // Only the children of the returned nodes are kept, sorted by the first
                    // character of their initial; a null initial sorts first.
                    val list = it.flatMap { a -> a.childrenList ?: emptyList() }
                        .sortedBy { a -> a.initial?.toCharArray()?.get(0) }
                    areas = list
                    // Storing in both places lets later calls skip the request.
                    strategy?.put(cacheKey, list)
                    list
                }
                result.search(query)
            }
        }
    }

    /**
     * An empty or null query returns the receiver unchanged; otherwise the match is a
     * case-sensitive substring of the name, and areas with no name are dropped.
     */
    fun Result<List<Area>>.search(query: String?): Result<List<Area>> =
        if (!query.isNullOrEmpty()) {
            mapResult { all ->
                all.filter { a ->
                    a.name?.contains(query) ?: false
                }
            }
        } else this
}
