/*
 * Keeps one SystemBar per activity or fragment in a map keyed by the owner's hashCode, inside a
 * lazily created singleton factory. An activity gets new status and navigation bar
 * implementations, each wrapped in a LifeCycleBar tied to the activity. A fragment's bar wraps its
 * activity's status and navigation bars in LifeCycleBar instances tied to the fragment, so the
 * activity entry is created first when missing. removeSystemBar drops an entry and calls refresh
 * on it when it is a SystemBarImpl.
 */
package com.jalvolix.exbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.jalvolix.exbar.bar.LifeCycleBar
import com.jalvolix.exbar.bar.NavigationBarImpl
import com.jalvolix.exbar.bar.StatusBarImpl
import com.jalvolix.exbar.systemBar.SystemBar
import com.jalvolix.exbar.systemBar.SystemBarImpl

internal class SystemBarFactory private constructor() {

    /**
     * An entry stays until removeSystemBar is called with the same hashCode.
     */
    private val systemBars = mutableMapOf<Int, SystemBar>()

    companion object {
        private val factoryLazy = lazy { SystemBarFactory() }
        private val factory get() = factoryLazy.value

        fun removeSystemBar(id: Int) {
            (factory.systemBars.remove(id) as? SystemBarImpl)?.refresh()
        }

        fun forFragment(fragment: Fragment): SystemBar {
            val id = fragment.hashCode()
            // A cached bar is returned as is; otherwise the fragment's bar is built on top of the
            // activity's bar.
            return factory.systemBars[id]
                ?: run {
                    val activityBar = forActivity(fragment.requireActivity()) as SystemBarImpl
                    synchronized(SystemBarImpl::class) {
                        val statusBar = LifeCycleBar(
                            fragment,
                            fragment.requireActivity(),
                            activityBar.getStatusBar()
                        )
                        SystemBarImpl(
                            fragment.requireActivity(),
                            LifeCycleBar(
                                fragment,
                                fragment.requireActivity(),
                                activityBar.getNavigationBar()
                            ),
                            statusBar
                        ).apply { factory.systemBars[id] = this }

                    }
                }

        }

        fun forActivity(activity: FragmentActivity): SystemBar {
            val id = activity.hashCode()

            return factory.systemBars[id]
                ?: run {
                    val statusBarImpl = StatusBarImpl(activity)
                    val navigationBarImpl = NavigationBarImpl(activity)
                    synchronized(SystemBarImpl::class) {
                        // The activity serves both as the lifecycle owner and as the activity for
                        // each wrapper.
                        val statusBar = LifeCycleBar(activity, activity, statusBarImpl)
                        SystemBarImpl(
                            activity,
                            LifeCycleBar(activity, activity, navigationBarImpl),
                            statusBar
                        ).apply { factory.systemBars[id] = this }
                    }
                }
        }

        fun forOwner(owner: LifecycleOwner):SystemBar{
            // Any owner that is not a Fragment is cast to FragmentActivity, so other
            // LifecycleOwner types throw ClassCastException.
            return if (owner is Fragment) forFragment(owner)
            else forActivity(owner as FragmentActivity)
        }
    }
}
