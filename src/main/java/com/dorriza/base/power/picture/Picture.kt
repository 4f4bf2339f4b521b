/*
 * Starts QR code scanning from a fragment. Camera permission is asked for first when the fragment
 * is a BaseFragment, BaseDialogFragment or BaseCell. The scanned text goes to the caller's
 * callback. If no callback was given, Config parses the text into a route, which is then opened.
 */
package com.dorriza.base.power.picture

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.dorriza.base.Config
import com.dorriza.base.R
import com.dorriza.base.ktx.fragmentString
import com.dorriza.base.ktx.requestPermission
import com.dorriza.base.ktx.routeByType
import com.dorriza.base.ui.cell.BaseCell
import com.dorriza.base.ui.dialog.BaseDialogFragment
import com.dorriza.base.ui.fragments.BaseFragment
import com.dorriza.base.utils.showLongToastFromFragment

/**
 * Content whose parsed route type is empty is ignored, and a missing route URL is passed on as an
 * empty string.
 */
private fun launchPicture(context: Context, lifecycleOwner: LifecycleOwner, fragmentManager: FragmentManager, content: String){
    //解析跳转链接
    val (routerType, routerUrl, routerOptions) = Config.instance.parseContent(content)
    if (routerType.isNotEmpty()) {
        context.routeByType(
            lifecycleOwner,
            routerType,
            routerUrl ?: "", routerOptions,fragmentManager = fragmentManager
        )
    }

}


/**
 * Gets the PictureHandler from Config, attached to this fragment's activity.
 */
private fun Fragment.scanImpl(body: ((String) -> Unit)?) {
    PictureHandler.create(this).scan {
        if (null != body) {
            body(it)
        } else {
            // The fragment itself is the lifecycle owner here, and its child fragment manager is
            // passed along for routing.
            launchPicture(requireContext(), this, childFragmentManager, it)
        }
    }
}

/**
 * 扫描二维码
 */
fun Fragment.scanWithPermission(body: ((String) -> Unit)?=null) {
    // Each branch calls requestPermission on the smart-cast receiver type. Any other fragment
    // scans without asking for permission.
    when(this){
        is BaseFragment -> {
            requestPermission(android.Manifest.permission.CAMERA) {
                if (it) {
                    scanImpl(body)
                } else {
                    // If permission is denied, only a toast is shown and the callback is never
                    // called.
                    showLongToastFromFragment(fragmentString(R.string.camera_permission_tips))
                }
            }
        }
        is BaseDialogFragment -> {
            requestPermission(android.Manifest.permission.CAMERA) {
                if (it) {
                    scanImpl(body)
                } else {
                    showLongToastFromFragment(fragmentString(R.string.camera_permission_tips))
                }
            }
        }
        is BaseCell ->  {
            requestPermission(android.Manifest.permission.CAMERA) {
                if (it) {
                    scanImpl(body)
                } else {
                    showLongToastFromFragment(fragmentString(R.string.camera_permission_tips))
                }
            }
        }
        else -> {
            scanImpl(body)
        }
    }

}
