/*
 * Hosts one fragment in the base layout's content container. Extras captured in onExtras become
 * that fragment's arguments when setupContent creates it and commits the replace. Activity results
 * are forwarded to this fragment only, after the base class has handled them.
 */
package com.dorriza.base.ui.activies

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.dorriza.base.R

abstract class BaseFragmentActivity : BaseActivity() {

    /**
     * Set in onCreate before setupContent runs, and set again whenever onNewIntent passes new
     * extras.
     */
    var extras: Bundle? = null
    @CallSuper
    override fun onExtras(extras: Bundle, isForResult: Boolean) {
        super.onExtras(extras, isForResult)
        this.extras = extras
    }

    /**
     * 这里只将结果分发给当前Fragment
     */
    var currentFragment: Fragment? = null

    abstract fun createFragment(): Fragment?

    override fun setupContent(contain: ViewGroup, savedInstanceState: Bundle?) {
        // A null fragment leaves the container empty but is still recorded as currentFragment.
        createFragment().let {
            currentFragment = it
            it?.run {
                // Extras are merged into existing arguments; when the fragment has none, the
                // activity's Bundle object itself becomes its arguments.
                if (extras != null)
                    arguments?.putAll(extras)
                        ?: run { arguments = extras }
                supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.flContainer, this
                    ).commit()
            }
        }

    }

    /**
     * 将返回结果分发给Fragment
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base handling, so the one-shot callback and for-result propagation happen
        // first.
        currentFragment?.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestroy() {
        super.onDestroy()
        currentFragment?.run {
            supportFragmentManager.beginTransaction().remove(this)
        }
        // Drops the reference so no later result reaches a fragment from a destroyed activity.
        currentFragment = null
    }
}
