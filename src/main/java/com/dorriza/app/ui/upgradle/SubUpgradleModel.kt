/*
 * Asks the settings repository for the latest published version code and runs the caller's action
 * only when it is newer than the installed build. Otherwise it can show a "not new" toast.
 */
package com.dorriza.app.ui.upgradle

import android.app.Application
import com.dorriza.app.AppConfig
import com.dorriza.app.R
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.getVersionCode
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.utils.showShortToast
import com.dorriza.base.viewmodel.UIViewModel

class SubUpgradleModel(app:Application,private val repo:SettingRepo):UIViewModel(app) {



    fun checkVersion(showNotNewTips:Boolean,body:()->Unit){
        launchApi {
            val result = repo.getSettingAsync(AppConfig.systemVersionKey,"version")
            if (result.status == SUCCESS){
                // A missing or non-numeric value becomes 0, so it never beats the installed code.
                // A non-SUCCESS status skips both the action and the toast.
                val version = result.data?.toLongOrNull() ?: 0
                if (version > baseApp.getAppModel2().getVersionCode()){
                    body()
                }else{
                    if (showNotNewTips){
                        baseApp.showShortToast(baseApp.getString2(R.string.app_not_new_tips))
                    }
                }
            }

        }
    }
}
