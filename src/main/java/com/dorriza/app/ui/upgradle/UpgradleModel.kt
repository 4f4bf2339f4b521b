/*
 * Fetches the system-version setting through SettingRepo inside launchApi and turns its string map
 * into a Version, filling in defaults for missing keys. It records whether the update is forced,
 * then passes the Version to the caller's callback. The callback runs only when the request
 * succeeds and both data and valueMap are non-null; otherwise nothing is called.
 */
package com.dorriza.app.ui.upgradle

import android.app.Application
import com.dorriza.app.AppConfig
import com.dorriza.app.api.repo.SettingRepo
import com.dorriza.app.model.Version
import com.dorriza.base.network.repo.SUCCESS
import com.dorriza.base.viewmodel.UIViewModel

class UpgradleModel(app: Application, private val settingRepo: SettingRepo):UIViewModel(app) {
    /**
     * Set just before the callback runs, so the callback can already read it; true only when
     * is_force parses to exactly 1.
     */
    var forceUpdate:Boolean = false
    /**
     * 检测新版本更新
     */
    fun checkNewVersion(body:(version:Version)->Unit){
        launchApi {
            val res = settingRepo.getSettingsAsync(AppConfig.systemVersionKey)
            if(res.status== SUCCESS){
                res.data?.apply {
                    with(this.valueMap){
                      this?.apply {
                          val version = this["version"]?:"0"
                          val versionName = this["version_name"]?:"0"
                          val size = this["size"]?:"0M"

                          // A missing or non-numeric value becomes 0, so "abc" gives 0 and "1"
                          // gives 1.
                          val isForce = this["is_force"]?.toIntOrNull()?:0
                          val isDownload = this["is_download"]?.toIntOrNull()?:0

                          val desc = this["desc"]?:""
                          val downloadUrl = this["download_url"]?:""

                          forceUpdate = isForce == 1
                          body(Version(version = version, versionName = versionName, desc = desc, isDownload = isDownload,
                              isForce = isForce, size = size, downloadUrl = downloadUrl))
                      }
                    }
                }
            }
        }
    }
}
