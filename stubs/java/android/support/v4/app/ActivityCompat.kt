// Stand-in for the support-library ActivityCompat that arouter-api 1.5.2 calls to start the
// activity of a route (Jetifier maps it to AndroidX in the app's Android build; the support
// library is not on Maven Central). Hands the call to androidx.core's ActivityCompat.
package android.support.v4.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Only the two start calls exist; the support class also offers permission and finish helpers.
 */
object ActivityCompat {

    @JvmStatic
    fun startActivity(context: Context, intent: Intent, options: Bundle?) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options)
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, intent: Intent, requestCode: Int, options: Bundle?) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options)
    }
}
