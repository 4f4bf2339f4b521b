/*
 * Short Context helpers for resources, the application object and login state.
 */
package com.dorriza.base.ktx

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.dorriza.base.BaseApp
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.network.repo.SessionRepository

fun Context.getColor(@ColorRes colorId: Int): Int {
    // ContextCompat chooses the lookup path that suits the running API level.
    return ContextCompat.getColor(this, colorId)
}

fun Context.getDimension2(@DimenRes dimenId: Int): Float {
    return resources.getDimension(dimenId)
}

fun Context.getDrawable(@DrawableRes drawableId: Int): Drawable? {
    return ContextCompat.getDrawable(this, drawableId)
}

fun Context.getString2(@StringRes stringId: Int): String {
    return resources.getString(stringId)
}

fun Context.getStringArray2(@ArrayRes arrayId: Int): Array<String> {
    return resources.getStringArray(arrayId)
}

fun Context.getBaseApp(): BaseApp? {
    // Safe cast: returns null when the application object is not a BaseApp.
    return this.applicationContext as? BaseApp
}
/**
 * 是否已登录
 */
fun Context.isLoggedIn(): Boolean = let {

    // Uses ApiManager.auth's answer when auth is present. If auth or its result is null, it falls
    // back to a new SessionRepository built on this context.
    return ApiManager.auth?.isLoggedIn()?: SessionRepository(it).isLoggedIn
}
