/*
 * Wires the rows of a settings screen to actions once its content view exists, each through a
 * throttled click. Feedback and about open routes, rating opens an app store, and the update row
 * asks the injected manager to check for an upgrade. Cancellation and logout both go through a
 * ConfirmationDialog on the child fragment manager: confirming cancellation opens the feedback
 * route, and confirming logout hands off to the view model's request. Each row view is nullable,
 * so its wiring is skipped when the lookup gives null.
 */
package com.dorriza.app.ui.fragment.setting

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dorriza.app.R
import com.dorriza.app.components.MarketUtils
import com.dorriza.app.ui.upgradle.UpgradleManager
import com.dorriza.base.buildPath
import com.dorriza.base.ktx.createFragment
import com.dorriza.base.ktx.getStringRes
import com.dorriza.base.ktx.openRouteFromFragment
import com.dorriza.base.ktx.setContentLayout
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.showToast
import com.dorriza.base.ui.dialog.ConfirmationDialog
import com.dorriza.ui.ktx.findFragmentView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class AppSettingFragment :
    Hilt_AppSettingFragment() {

    init {
        setContentLayout(R.layout.app_fragment_setting)
    }

    val viewModel: AppSettingModel by viewModels()
    val logoutView: View? by findFragmentView(R.id.logout)
    val feedbackView: View? by findFragmentView(R.id.feedback)
    val aboutView: View? by findFragmentView(R.id.about)
    val cancellationView: View? by findFragmentView(R.id.cancellation)
    val checkUpdateView: View? by findFragmentView(R.id.checkUpdate)
    val commentAppView: View? by findFragmentView(R.id.commentApp)
    val changePwdView: View? by findFragmentView(R.id.changePwd)

    @Inject
    lateinit var manager: UpgradleManager

    /**
     * Click handlers are set here, after super has run; init only records the layout id.
     */
    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        feedbackView?.apply {
            setThrottledClick {
                openRouteFromFragment("/app/feedback-page".buildPath())
            }
        }
        commentAppView?.apply {
            setThrottledClick {
                try {
                    // Any exception from opening the store is caught and shown as a toast, so the
                    // tap does not crash.
                    MarketUtils.openAppStore(this@AppSettingFragment.context)
                } catch (e: Exception) {
                    showToast(getStringRes(R.string.app_no_has_app_store))
                }
            }
        }
        aboutView?.apply {
            setThrottledClick {
                openRouteFromFragment("/pages/app/sys/webpage-page?key=app_about")
            }
        }
        changePwdView?.apply {
            setThrottledClick {

            }
        }
        checkUpdateView?.apply {
            setThrottledClick {
                // Hilt injects the manager field before the view is created, so it is set by the
                // time this click can run.
                manager.checkUpgrade(true)
            }
        }
        cancellationView?.apply {
            setThrottledClick {
                val dialog = createFragment(ConfirmationDialog::class, null).apply {
                    titleText = this@AppSettingFragment.getStringRes(R.string.app_cancellation_title)
                    remarkText = this@AppSettingFragment.getStringRes(R.string.app_cancellation_remark)
                    confirmText = this@AppSettingFragment.getStringRes(R.string.app_cancellation_submit)
                    // After opening the feedback route the check returns true, so confirming
                    // cancellation leads to feedback rather than to a request.
                    submitCheck = {
                        this@AppSettingFragment.openRouteFromFragment("/app/feedback-page".buildPath())
                        true
                    }
                }
                dialog.showDialog(childFragmentManager)
            }
        }
        logoutView?.apply {
            setThrottledClick {
                createFragment(ConfirmationDialog::class, null).apply {
                    showDialog(this@AppSettingFragment.childFragmentManager)
                    titleText = this@AppSettingFragment.getStringRes(R.string.app_tips_title)
                    remarkText = this@AppSettingFragment.getStringRes(R.string.app_logout_remark)
                    // Logout is delegated to the view model, with this fragment as the lifecycle
                    // owner for the request.
                    submitCheck = {
                        viewModel.logout(this@AppSettingFragment)
                        true
                    }
                }
            }
        }
    }

}
