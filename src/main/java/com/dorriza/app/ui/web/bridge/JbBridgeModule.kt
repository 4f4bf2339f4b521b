/*
 * Base class for bridge modules. BridgeManager routes calls by moduleName and forwards lifecycle
 * events to the module. A module can start activities through resultLauncher, and each outcome
 * goes to whatever resultCallback holds at that moment.
 */
package com.dorriza.app.ui.web.bridge

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

 abstract class JbBridgeModule {

    /**
     * Set this before launching through resultLauncher. Results from both activity and fragment
     * owners pass through it, and while it is null they are dropped.
     */
    var resultCallback: ((result: ActivityResult) -> Unit)? = null
    var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * 模块名称
     */
     var moduleName = ""

    /**
     * 处理 Activity Result
     */
    private fun handleActivityResult(result: ActivityResult) {
        resultCallback?.invoke(result)
    }

    private fun handleFragmentResult(result: androidx.activity.result.ActivityResult){
        resultCallback?.invoke(result)
    }

     /**
      * Owners that are neither a FragmentActivity nor a Fragment leave resultLauncher null, so
      * launching through it is then impossible.
      */
     open fun registerResultLauncher(owner: LifecycleOwner) {
        owner.lifecycle
        owner.lifecycleScope
        if (owner is FragmentActivity) {
            resultLauncher = owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleActivityResult(result)
            }
        }
        if (owner is Fragment) {
            owner.context
            resultLauncher = owner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleFragmentResult(result)
            }
        }
    }

    open fun onStart() {}
    open fun onResume() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun onDestroy() {}
}
