package com.dorriza.jbupload

import android.app.Application
import android.content.Context
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dorriza.base.Config
import com.dorriza.base.network.startBackend
import com.dorriza.base.power.upload.JbAfterUploadEvent
import com.dorriza.base.power.upload.UploadManager
import com.dorriza.ossupload.OssUploadTarget
import com.dorriza.upload.core.UploadConfig
import com.dorriza.upload.core.UploadFileProvider
import com.dorriza.upload.core.releaseUploadProcessState
import com.dorriza.wechat.SdkTestApp
import com.dorriza.wechat.waitUntil
import org.json.JSONObject
import org.junit.Before
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig
import stubserver.routes.SdkRoutes
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = SdkTestApp::class)
class UploadToOssTest {

    /** Records what the after-upload step handed over. */
    private class RecordingEvent : JbAfterUploadEvent {
        val runs = mutableListOf<Pair<List<String>, JSONObject>>()
        override fun getEventName() = "test_publish"
        override suspend fun onAfterUpload(context: Context, keys: Array<String>, args: JSONObject) {
            runs.add(keys.toList() to args)
        }
    }

    @Before
    fun release() = releaseUploadProcessState()

    @Test
    fun uploadsALocalFileToTheStoreAndRunsTheAfterUploadEvent() {
        val app: Context = RuntimeEnvironment.getApplication()
        val server = startBackend(app)
        try {
            // What the app's manifest and start-up provide: the upload file provider and WorkManager.
            Robolectric.buildContentProvider(UploadFileProvider::class.java).create(ProviderInfo().apply {
                authority = "${app.packageName}.upload"
                packageName = app.packageName
                name = UploadFileProvider::class.java.name
                grantUriPermissions = true
                metaData = Bundle().apply {
                    putInt("android.support.FILE_PROVIDER_PATHS", com.dorriza.upload.core.R.xml.upload_file_paths)
                }
            })
            // A WorkManager of this application, scheduling in the process Robolectric names.
            val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build()
            WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
            Config.setUploadHandler(UploadHandlerImpl())
            UploadConfig.addTargets(OssUploadTarget())

            val picture = File(app.filesDir, "photo.png").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) }
            val manager = UploadManager(app)
            val event = RecordingEvent()
            manager.addAfterUploadEvent(event)
            val tag = manager.uploadFiles(
                arrayOf(picture.path), module = "project", encryptPrivate = false,
                encryptKey = event.getEventName(), args = JSONObject().put("title", "工地照片")
            )

            var result: Result<Array<String>>? = null
            manager.upload(tag, null) { result = it }
            waitUntil(30_000) { result != null }

            val url = result!!.getOrThrow().single()
            val store = SdkRoutes.objectStore(server)
            assertTrue(url, url.startsWith("${store.endpoint}/${SdkRoutes.BUCKET}/project/image/"))
            assertArrayEquals(picture.readBytes(), URL(url).readBytes())
            val (keys, args) = event.runs.last()
            assertEquals(listOf(url), keys)
            assertEquals("工地照片", args.getString("title"))
        } finally {
            server.stop()
        }
    }
}
