// Stand-in for the support-library Fragment type that arouter-api 1.5.2 tests route targets
// against (Jetifier maps it to AndroidX in the app's Android build; the support library is not on
// Maven Central). No class extends it, so ARouter's check is simply false for AndroidX fragments,
// whose arguments the project's route helpers set themselves.
package android.support.v4.app

import android.os.Bundle

open class Fragment {

    /**
     * Arguments are dropped, unlike the support Fragment, which keeps them.
     */
    open fun setArguments(args: Bundle?) {}
}
