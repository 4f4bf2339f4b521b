/*
 * Shows the user's profile page, refreshing its data from the view model each time it resumes.
 * `reload` loads the auth status, user info, wallet and the other user record, then copies the
 * attendance figures from the user info into the first server card. Server cards sit in a vertical
 * staggered grid, and each card binds its own nested adapter of items that route on click. Content
 * setup offsets the header views by the status bar height, binds the view model and wires the
 * route clicks.
 */
package com.talberia.user.ui.fragment.mine

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jalvolix.exbar.bar.Bar
import com.jalvolix.exbar.statusBar
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.fragmentBinding
import com.dorriza.base.ktx.launchInLifecycle
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.routeFromFragment
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ui.adapter.simple.SimpleAdapter
import com.dorriza.base.ui.adapter.simple.simpleAdapter
import com.talberia.user.R
import com.talberia.user.databinding.FragmentMineBinding
import com.talberia.user.databinding.ViewMineServerCardBinding
import com.talberia.user.model.ServerCard
import com.talberia.user.model.ServerItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment : Hilt_MineFragment() {

    private val viewModel by viewModels<MineModel>()

    val binding: FragmentMineBinding by fragmentBinding<FragmentMineBinding>(R.layout.fragment_mine)

    val statusBar: Bar by statusBar {
        setLightStatusBars(false)
    }


    /**
     * Runs from onResume, so the figures refresh every time the page becomes visible, not only on
     * first creation.
     */
    fun reload() {
        launchInLifecycle {
            viewModel.loadAuthStatus()
            viewModel.loadUserInfo {
                // The first card shows the attendance figures of the user.
                val serverCards = adapter.dataList
                // Assumes the card list set in onCreateContentView is non-empty and starts with a
                // ServerCard; an empty list would throw here.
                val serviceCard = serverCards[0] as ServerCard
                serviceCard.attendance=it.attendanceRate
                serviceCard.unAttendance=it.breakCount
                // The card is mutated in place, so the adapter must be told explicitly to redraw.
                adapter.notifyDataChanged()
            }
            viewModel.loadWallet()
            viewModel.loadZhyUser()
        }
    }

    override fun onResume() {
        super.onResume()
        reload()
    }

    /**
     * Lazy, so the single adapter is created on first use and shared by onCreateContentView and
     * reload.
     */
    val adapter: SimpleAdapter<ServerCard> by lazy {
        simpleAdapter<ServerCard>(R.layout.view_mine_server_card) { bindingCard, card, i ->

            val sAdpater = simpleAdapter<ServerItem>(R.layout.view_item_server) { bindingItem, data, i1 ->
                    bindingItem?.root?.setThrottledClick {
                        routeFromFragment(data.targetPath, data.targetType ?: "", data.targetId)
                    }
                }

            sAdpater.setData(card.server)

            val cardBinding = (bindingCard as ViewMineServerCardBinding)
            cardBinding.servers.setAdapter(sAdpater)
        }

    }


    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        binding.avatar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Adds to the existing margin rather than replacing it, so the avatar keeps its layout
            // spacing below the status bar.
            topMargin = topMargin + statusBar.getStatusBarHeight()
        }
        binding.setModel(viewModel)

        // Sized to exactly the status bar height so the view fills the area behind it.
        binding.top.updateLayoutParams {
            height = statusBar.getStatusBarHeight()
        }

        binding.servers.setAdapter(adapter)
        adapter.setData(viewModel.getServerCards())
        binding.servers.setOrientation(StaggeredGridLayoutManager.VERTICAL)

        binding.editInfo.setThrottledClick {
            openRouteFromFragment("/user/user-edit-page".buildPagePath())
        }
        (binding.approve.parent as ViewGroup).setThrottledClick {
            routeFromFragment("/pages/role/user/user-authentication-page", "inner_uni", "__UNI__APP_ID_1")
        }
        binding.wallet.setThrottledClick {
            routeFromFragment(
                "/pages/project/company/company-list-page?type=fn_wallet",
                "inner_uni",
                "__UNI__APP_ID_2"
            )
        }
        binding.bind.setThrottledClick {
            routeFromFragment("/pages/project/bind/bind-type-select-page", "inner_uni", "__UNI__APP_ID_1")
        }
    }

}
