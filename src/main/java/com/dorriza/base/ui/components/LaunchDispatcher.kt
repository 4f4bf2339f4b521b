/*
 * Holds the three page providers that LaunchDispatch consults. primaryPage and fallbackPage set
 * two of them, while the guide provider is set only through its property.
 */
package com.dorriza.base.ui.components

import android.app.Activity
import android.os.Bundle
import kotlin.reflect.KClass

class LaunchDispatcher {
    var primaryPageProvider: ((Bundle) -> KClass<out Activity>?)? = null
    var fallbackPageProvider: ((Bundle) -> KClass<out Activity>?)? = null
    var guidePageProvider: ((Bundle) -> KClass<out Activity>?)? = null

    fun primaryPage(body: (Bundle) -> KClass<out Activity>?) {
        primaryPageProvider = body
    }

    fun fallbackPage(body: (Bundle) -> KClass<out Activity>?) {
        fallbackPageProvider = body
    }
}
