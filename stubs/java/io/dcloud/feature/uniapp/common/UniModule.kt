// Stand-in for the DCloud uni-app module base class (io.dcloud.feature.uniapp.common.UniModule):
// a module is bound to the mini-program instance (its context) and receives activity results and
// permission results. Called members only.
package io.dcloud.feature.uniapp.common

import android.content.Context
import android.content.Intent

open class UniModule {

    /** The running instance the module serves; the host sets its context. */
    class UniSDKInstance(var context: Context)

    /**
     * Unassigned here until a caller sets it; uni-app fills it in itself.
     */
    lateinit var mWXSDKInstance: UniSDKInstance

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {}
}
