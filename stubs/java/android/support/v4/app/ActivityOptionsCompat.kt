// Stand-in for the support-library class that arouter-api 1.5.2 names in
// Postcard.withOptionsCompat (the app's Android build maps it to AndroidX through Jetifier; the
// support library is not on Maven Central). Holds the options Bundle that Postcard reads.
package android.support.v4.app

import android.os.Bundle

/**
 * Wraps any Bundle; the support class is built only through factories.
 */
open class ActivityOptionsCompat(private val options: Bundle?) {

    open fun toBundle(): Bundle? = options
}
