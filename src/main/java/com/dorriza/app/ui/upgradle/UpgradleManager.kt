/*
 * Wraps the system DownloadManager for app updates. enqueueDownload records the request's id, and
 * a receiver registered at construction listens for DOWNLOAD_COMPLETE. When that id finishes
 * without failure, it maps the file to a FileProvider content URI and starts the package installer
 * through openApk. checkUpgrade asks SubUpgradleModel for the version and launches UpgradleDialog
 * in a new task when a newer one exists.
 */
package com.dorriza.app.ui.upgradle

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.dorriza.base.ktx.getAppId
import com.dorriza.base.ktx.getAppModel2
import com.dorriza.base.ktx.launchActivity
import java.io.File

class UpgradleManager constructor(private val context: Context,private val model: SubUpgradleModel){
    private val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)
    private val appId: String
    private var completeReceiver:CompleteReceiver? = null
    init {
        appId = context.getAppModel2().getAppId()
        // One receiver lives as long as the manager and tracks a single id, so a second enqueue
        // replaces the first.
        completeReceiver = CompleteReceiver(this)
        context.registerReceiver(completeReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }


    fun enqueueDownload(request: DownloadManager.Request){
        val downloadId = downloadManager?.enqueue(request)
        // If the service or the enqueue yields null, the stored id becomes 0.
        completeReceiver?.setDownloadId(downloadId ?: 0)
    }
    inner class CompleteReceiver constructor(private val manager:UpgradleManager) :BroadcastReceiver(){
        private var downloadId:Long = 0

        fun setDownloadId(downloadId:Long){
            this.downloadId = downloadId
        }
        override fun onReceive(context: Context, intent: Intent?) {
            // A missing extra gives -1 and a null intent gives null. Neither matches a stored id,
            // so unrelated broadcasts are ignored.
            val completedDownloadId = intent?.getLongExtra(
                DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (completedDownloadId == downloadId) {
                val query = DownloadManager.Query()
                query.setFilterById(downloadId)
                val cursor = manager.downloadManager?.query(query)

                // Any status other than STATUS_FAILED goes on to install.
                if (cursor?.moveToFirst() == true && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) != DownloadManager.STATUS_FAILED) {
                    val totalBytes = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                    //获取下载完成的文件位置，供之后安装时使用
                    val path = localUri.replace("file://", "")
                    val file = File(path)
                    val apkUri = FileProvider.getUriForFile(context, "$appId.webprovider", file)
                    // An unknown or negative total size stops before the installer is opened.
                    if (totalBytes.toLong() < 0){
                        return
                    }
                    apkUri?.let {
                        openApk(context,it)
                    }
                }
                cursor?.close()
            }
        }

    }
    /**
     * force becomes showNotNewTips. A manual check can show the "not new" toast, while the default
     * call stays silent. NEW_TASK is needed because context need not be an activity.
     */
    fun checkUpgrade(force:Boolean = false){
        model.checkVersion(force){
            context.launchActivity(UpgradleDialog::class, flags = Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }
    companion object{

        //跳转到文件系统安装
        fun openApk (context: Context,apkUri:Uri){
            val intent = Intent("android.intent.action.VIEW")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) //临时赋予读取Uri的权限
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            }
            context.startActivity(intent)
        }
    }


}
