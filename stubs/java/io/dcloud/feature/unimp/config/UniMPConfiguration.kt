// Stand-in for the DCloud UniMP SDK's open/release configurations (io.dcloud.feature.unimp.config):
// plain holders of the values the host sets.
package io.dcloud.feature.unimp.config

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView
import org.json.JSONObject

class UniMPOpenConfiguration {
    var path: String? = null
    var extraData: JSONObject? = null
    var splashClass: Class<out IDCUniMPAppSplashView>? = null
}

class UniMPReleaseConfiguration {
    var wgtPath: String? = null
}
