/*
 * On creation, registers the picture handler from createPictureHandler with Config, which is null
 * unless a subclass overrides it. It then hands this activity to the injected ShareApi and passes
 * that ShareApi to Config.uniHandler when one is set.
 */
package com.dorriza.base.ui.activies

import android.os.Bundle
import com.dorriza.base.Config
import com.dorriza.base.power.picture.PictureHandler
import com.dorriza.base.power.share.ShareApi
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class BaseMainActivity : Hilt_BaseMainActivity() {


    @Inject
    lateinit var shareApi: ShareApi

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Config.setPictureHandler(createPictureHandler())
        shareApi.setActivity(this)

        Config.uniHandler?.setShareApi(shareApi)
    }

    protected open fun createPictureHandler(): PictureHandler? {
        return null
    }
}
