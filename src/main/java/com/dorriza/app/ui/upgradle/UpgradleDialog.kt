/*
 * Shows the upgrade prompt as a full-screen activity. It asks UpgradleModel for the new release
 * and fills in the notes, version name and size. On tap it installs a matching APK already cached
 * in the app's external Download folder, opens the store page, or hands a download to
 * UpgradleManager. A forced release hides the cancel button, keeps the prompt open after tapping
 * and swallows back presses. The cache name "update_package.apk" is shared by the download
 * request, apkFile and getDownloadedVersionCode, so all three must change together.
 */
package com.dorriza.app.ui.upgradle

import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.view.WindowCompat
import com.dorriza.app.R
import com.dorriza.base.ktx.appendText
import com.dorriza.base.ktx.getAppId
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.getString2
import com.dorriza.base.ktx.setOnApplyWindowInsets
import com.dorriza.base.ktx.setThrottledClick
import com.dorriza.base.utils.backPressed
import com.dorriza.base.utils.showShortToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class UpgradleDialog:Hilt_UpgradleDialog(){


    @Inject
    lateinit var manager: UpgradleManager

    val viewModel:UpgradleModel by viewModels()

    /**
     * The callback disables itself before calling onBackPressed, so that call falls through to the
     * next handler instead of looping back here.
     */
    private val backCallback = backPressed {
        if (!viewModel.forceUpdate){
            isEnabled = false
            onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_base_upgradle_layout)

        val layout = findViewById<ViewGroup>(R.id.content)
        layout?.addView(LayoutInflater.from(this).inflate(R.layout.app_dialog_upgrade,layout,false))
        WindowCompat.setDecorFitsSystemWindows(window, false)
        findViewById<View>(R.id.background).animate()
            .alpha(1f)
            .setDuration(500)
        val windowInsetsController = window.decorView
        windowInsetsController.setOnApplyWindowInsets { view, insets ->

        }
        val cancel = findViewById<View>(R.id.cancel)
        val upgradle = findViewById<View>(R.id.upgradle)
        val desc = findViewById<TextView>(R.id.desc)
        val versionName = findViewById<TextView>(R.id.versionName)
        val size = findViewById<TextView>(R.id.size)
        val dir = getExternalFilesDir("/Download")
        // This is the same location that setDestinationInExternalFilesDir with DIRECTORY_DOWNLOADS
        // writes to below. An earlier download is therefore found here when the dialog opens
        // again.
        val apkFile =  File(dir,"update_package.apk")
        val appId = getAppModel2().getAppId()
        viewModel.checkNewVersion {
            if (it.isForce == 1){
                cancel?.visibility = View.GONE
            }
            desc?.text = it.desc
            versionName?.text = getString2(R.string.app_upgradle_version_name).appendText(it.versionNameStr)
            size?.text = getString2(R.string.app_upgradle_version_size).appendText(it.size)

            //获取文件夹中是否存在当前已保存的安装包
            val saveCode = getDownloadedVersionCode(it.version)

            upgradle?.setThrottledClick { _ ->
                if (saveCode != 0L){
                    val fileUri: Uri = FileProvider.getUriForFile(this, "$appId.webprovider", apkFile)
                    UpgradleManager.openApk(this,fileUri)
                    if (it.isForce == 0){
                        hideDialog()
                    }
                    return@setThrottledClick
                }
                //直接跳转到应用商店
                if (it.isDownload == 0){
                    val uri = Uri.parse("market://details?id=$appId")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
                else{
                    //通过url下载安装包
                    val request = DownloadManager.Request(Uri.parse(it.downloadUrl))
                    request.setTitle(getString(R.string.app_name))
                    request.setDescription(getString2(R.string.app_upgradle_download_now))
                    // The download is kept off roaming networks and tagged with the APK MIME type.
                    // It is written to the shared cache name so that both the receiver and
                    // getDownloadedVersionCode find it.
                    request.setAllowedOverRoaming(false)
                    request.setMimeType("application/vnd.android.package-archive")
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                    request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update_package.apk")
                    // The manager stores the returned id, so its completion receiver reacts to
                    // this download only.
                    manager.enqueueDownload(request)
                    showShortToast(getString2(R.string.app_upgradle_download_now))
                }
                // Non-forced updates close after either the store path or the download path.
                // Forced ones keep the prompt up.
                if (it.isForce == 0){
                    hideDialog()
                }
            }

        }
        cancel?.setThrottledClick {
            hideDialog()
        }
    }
    /**
     * This is the shared exit path for cancel and for non-forced upgrade taps.
     */
    fun hideDialog(){
        findViewById<View>(R.id.background).animate()
            .alpha(0f)
            .setDuration(500)
        backCallback(true)
    }
    /**
     * Returns the cached APK's version code only when its decimal text equals s. For example, s =
     * "42" with archive code 42 returns 42. A missing file returns 0 without deleting anything. An
     * unreadable archive reads as version 0, so unless s is "0" it is deleted.
     */
    fun getDownloadedVersionCode(s:String?):Long{
        val downloadFolder = getExternalFilesDir("/Download")
        val downloadedFile = File(downloadFolder, "update_package.apk")
        if (!downloadedFile.exists()){
            return 0
        }
        val packageInfo: PackageInfo? = packageManager.getPackageArchiveInfo(downloadedFile.path, PackageManager.GET_ACTIVITIES)
        // longVersionCode is available only from API 28. Older devices read the int versionCode.
        val version =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode ?: 0
        } else {
            packageInfo?.versionCode?.toLong() ?: 0
        }
        if (s == version.toString()){
            return version
        }
        // A mismatched build is removed, so the click falls back to the store or a fresh download
        // instead of installing the wrong version.
        downloadedFile.delete()
        return 0
    }
}
