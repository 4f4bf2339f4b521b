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
