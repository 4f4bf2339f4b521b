/*
 * View model for the user-center page: it holds observable fields that the UI binds to, and
 * suspend loaders fill them from the repository. Each loader writes its fields only when the
 * response status equals SUCCESS, so a failed call leaves the earlier values in place. Service
 * cards are built on demand by pairing localized name arrays with fixed icon and route lists by
 * position. The init block sets the unbound defaults that loadZhyUser may later overwrite.
 */
package com.talberia.user.ui.fragment.mine

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getStringArray2
import com.dorriza.base.model.BaseUser
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel
import com.talberia.user.R
import com.talberia.user.api.repo.AppRepo
import com.talberia.user.model.ServerCard
import com.talberia.user.model.ServerItem
import com.talberia.user.model.TwUserInfo

@HiltViewModel
class MineModel @Inject constructor(app: Application, private val repo: AppRepo) : UIViewModel(app) {

    private val application = app
    val user = ObservableField<BaseUser>()
    val balance = ObservableField<String>()
    val underwayText = ObservableField<String>()
    /**
     * True only when both an Alipay account and a WeChat openid are present; either one alone
     * leaves it false.
     */
    val bound = ObservableBoolean()
    val bindText = ObservableField<String>()
    val authPassed = ObservableBoolean()

    /** 自己服务名称列表 */
    val myServerNames = getStringArray2(application, R.array.my_server_names)
    /** 更多服务名称列表 */
    val moreServerNames = getStringArray2(application, R.array.more_server_names)
    // 服务区块标题
    private val serverTitles = getStringArray2(application, R.array.mine_server_title)

    /** 用户中心首页，自己服务图标 */
    private val myItems = listOf(
        "ic_mine_contract" to newTriple(newPair("/pages/ect/ect/ect-contract-list-page?type=employment", "inner_uni"), "__UNI__6E6B0EE"),
        "ic_mine_binding" to newTriple(newPair("/pages/project/bind/bind-type-select-page", "inner_uni"), "__UNI__C43E3C1"),
        "ic_mine_borrow" to newTriple(newPair("/pages/flow/approve/flow-borrow-list-page", "inner_uni"), "__UNI__0CD0827"),
        "ic_mine_insurance" to newTriple(newPair("/pages/ect/ect/ect-contract-list-page?type=insurance", "inner_uni"), "__UNI__6E6B0EE"),
        "ic_mine_reissue" to newTriple(newPair("/pages/flow/approve/flow-recheck-list-page", "inner_uni"), "__UNI__0CD0827"),
        "ic_mine_certification" to newTriple(newPair("/pages/role/user/user-authentication-page", "inner_uni"), "__UNI__C43E3C1"),
        "ic_mine_calendar" to newTriple(newPair("pages/atd/check/check-report-page", "inner_uni"), "__UNI__50A8F21")
    )

    /** 用户中心首页，附加服务图标 */
    private val moreItems = listOf(
        "ic_mine_collection" to newTriple(newPair("${"/tw/plan-page".buildPagePath()}?type=collect&title=${getString2(application, R.string.collect_title)}",  ""), ""),
        "ic_mine_help" to newTriple(newPair("/pages/app/sys/help-list-page", "inner_uni"), "__UNI__C43E3C1"),
        "ic_mine_customer" to newTriple(newPair("${"/message/chat-page".buildPagePath()}?targetId=10&type=user", ""), ""),
        "ic_mine_invite" to newTriple(newPair("/pages/project/company/company-list-page?type=invitation", "inner_uni"), "__UNI__C43E3C1"),
        "ic_mine_settle" to newTriple(newPair("/pages/role/role/role-type-select-page", "inner_uni"), "__UNI__C43E3C1"),
        "ic_mine_set" to newTriple(newPair("/app/setting-page".buildPagePath(), ""), "")
    )

    /**
     * These defaults stay shown if loadZhyUser fails or finds no connection record.
     */
    init {
        bindText.set(getString2(application, R.string.mine_un_bind))
        bound.set(false)
    }

    /** 获取用户实名认证状态 */
    suspend fun loadAuthStatus() {
        val status = repo.getAuthStatus()
        // Passes only when a successful response says the review is "pass"; "none" (never
        // submitted) and a null data give false.
        authPassed.set(status.data?.reviewStatus.equals("pass") && status.status == SUCCESS)
    }

    /** 手机号打码，第4到7位替换为**** */
    fun maskMobile(mobile: String?): String? {
        // Null or shorter than 8 characters is returned unchanged. Otherwise indices 3 through 6
        // are replaced, so "13812345678" becomes "138****5678".
        if (mobile == null || mobile.length < 8) return mobile
        return mobile.replaceRange(3..6, "****")
    }

    /** 获取用户中心首页，服务数据 */
    fun getServerCards(): List<ServerCard> = serverTitles.mapIndexed { index, title ->
        val items = if (index == 0) buildServerItems(myServerNames, myItems)
        else buildServerItems(moreServerNames, moreItems)
        // Only the first title gets the own-service items; every later title gets the more-service
        // items, so a third title would repeat that list.
        ServerCard(title = title, server = items)
    }

    /** 获取用户基础信息 */
    suspend fun loadUserInfo(onSuccess: (TwUserInfo) -> Unit) {
        // The user field is set on any successful response, but the callback runs only when
        // twUserVO is non-null.
        val data = repo.getUserInfo()
        if (data.status == SUCCESS) {
            user.set(data.data)
            data.data?.twUserVO?.let {
                onSuccess(it)
            }
        }
    }

    /** 获取钱包余额 */
    suspend fun loadWallet() {
        val data = repo.getWallet()
        if (data.status == SUCCESS) {
            // The shown amount is balance + underway - frozen - borrow. For example, balance 100,
            // underway 20, frozen 10 and borrow 5 show "¥" followed by 105.
            balance.set("¥${data.data?.let { it.balance + it.underway - it.frozen - it.borrow }}")

            val underway = data.data?.underway ?: 0f
            // The text is set only for a positive amount and is never cleared, so an earlier value
            // stays if a later load returns zero.
            if (underway > 0f) {
                underwayText.set(
                    String.format(
                        getString2(application, R.string.mine_underway_format),
                        underway
                    )
                )
            }
        }
    }

    /** 获取用户支付宝/微信绑定信息 */
    suspend fun loadZhyUser() {
        val connects = repo.getZhyUser()
        if (connects.status == SUCCESS) {
            // Only the first record in the returned list is used.
            val connect = connects.data?.firstOrNull()
            if (connect != null) {
                val alipay = connect.alipayAccount
                val wechat = connect.wxOpenid
                bound.set(!alipay.isNullOrEmpty() && !wechat.isNullOrEmpty())

                // An Alipay account is shown as it is and takes precedence. WeChat alone shows a
                // fixed label.
                if (!alipay.isNullOrEmpty()) {
                    bindText.set(alipay)
                } else if (!wechat.isNullOrEmpty()) {
                    bindText.set(getString2(application, R.string.mine_bind_wechat))
                } else {
                    bindText.set(getString2(application, R.string.mine_un_bind))
                }
            }
        }
    }

    /** 创建图标数据 */
    private fun buildServerItems(
        names: Array<String>,
        entries: List<Pair<String, Triple<String, String, String>>>
    ): List<ServerItem> {
        // The name array sets the item count and picks entries by the same index, so it must not
        // be longer than the entry list; extra entries are ignored.
        return names.mapIndexed { i, name ->
            val (iconRef, redirect) = entries[i]
            // Each entry's triple supplies the route path, the open mode and the mini-program id,
            // in that order.
            val (path, mode, jump) = redirect
            ServerItem(
                icon = iconRef,
                name = name,
                targetPath = path,
                targetType = mode,
                targetId = jump
            )
        }
    }

    /** 创建二元组 */
    private fun <A, B> newPair(a: A, b: B): Pair<A, B> = Pair(a, b)

    /** 由二元组和第三个值创建三元组 */
    private fun <A, B, C> newTriple(pair: Pair<A, B>, c: C): Triple<A, B, C> = Triple(pair.first, pair.second, c)
}
