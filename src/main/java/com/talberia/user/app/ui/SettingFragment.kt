/*
 * Routed settings page that titles itself and binds fragment_setting, wiring three rows to open
 * the same web page route. The rows differ only in the key and title query values appended to the
 * built path, and each tap goes through a throttled click handler.
 */
package com.talberia.user.app.ui

import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalvolix.exbar.statusBar
import com.dorriza.base.buildPagePath
import com.dorriza.base.ktx.bindLayout
import com.dorriza.base.ktx.colorOf
import com.dorriza.base.ktx.openRouteFromFragmentDefaults
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.ktx.stringOf
import com.talberia.user.app.R
import com.talberia.user.app.databinding.FragmentSettingBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/app/setting-page")
class SettingFragment : Hilt_SettingFragment() {
    init {
        statusBar {
            backgroundColor(colorOf(R.color.backgroundSub))
        }
    }
    val binding by bindLayout<FragmentSettingBinding>(R.layout.fragment_setting)

    override fun getTitle(): String? {
        // The title is a fixed string rather than a resource, so it does not follow the device
        // language.
        return "设置"
    }

    override fun onCreateContentView(parent: ViewGroup, savedInstanceState: Bundle?) {
        super.onCreateContentView(parent, savedInstanceState)
        binding.userProtocol.setThrottledClick {
            // Builds the built page path followed by "?key=user_protocol&title=" and the localized
            // user protocol label.
            openRouteFromFragmentDefaults(buildPagePath("/app/webpage-page") + "?key=user_protocol&title=" + stringOf(R.string.user_protocol))
        }
        //隐私政策
        binding.privicy.setThrottledClick {
            // Same pattern with key user_privacy_protocol and the privacy label.
            openRouteFromFragmentDefaults(buildPagePath("/app/webpage-page") + "?key=user_privacy_protocol&title=" + stringOf(R.string.private_protocol))
        }

        //关于我们
        binding.about.setThrottledClick {
            // Same pattern with key about_us and the about label.
            openRouteFromFragmentDefaults(buildPagePath("/app/webpage-page") + "?key=about_us&title=" + stringOf(R.string.app_about))
        }


    }
}
