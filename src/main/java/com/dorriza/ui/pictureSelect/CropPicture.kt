/*
 * Adapts a caller-built crop Intent to the Activity Result API: the Intent is launched unchanged,
 * and success means only resultCode RESULT_OK.
 */
package com.dorriza.ui.pictureSelect

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity

class CropPicture : ActivityResultContract<Intent?, Boolean>() {

    override fun createIntent(context: Context, input: Intent?): Intent {
        // A null input throws instead of launching anything.
        return input ?: throw RuntimeException("请配置裁切的Intent")
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == FragmentActivity.RESULT_OK
    }

}
