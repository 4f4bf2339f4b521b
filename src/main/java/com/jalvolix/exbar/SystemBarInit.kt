package com.jalvolix.exbar

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.jalvolix.exbar.bar.Bar

// The number passed to BarDelegate selects the bar type handed to SystemBar.getBar.
fun Fragment.fragmentBarDelegate(body: (Bar) -> Unit): BarDelegate {
    return BarDelegate(this, 1, body)
}

fun Fragment.lazyFragmentBarDelegate(body: (Bar) -> Unit): BarDelegate {
    return BarDelegate(this,0, body)
}

fun FragmentActivity.activityBarDelegate(body:(Bar)->Unit):BarDelegate{
    return BarDelegate(this,0,body)
}

/**
 * The status bar of this screen; body configures it when it is first built, on the first resume
 * or on the first read of the delegated property.
 */
fun Fragment.statusBar(body: Bar.() -> Unit): BarDelegate {
    return lazyFragmentBarDelegate(body)
}

fun FragmentActivity.statusBar(body: Bar.() -> Unit): BarDelegate {
    return activityBarDelegate(body)
}

fun Fragment.navigationBar(body: Bar.() -> Unit): BarDelegate {
    return fragmentBarDelegate(body)
}
