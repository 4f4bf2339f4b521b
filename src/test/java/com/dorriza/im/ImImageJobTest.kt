package com.dorriza.im

import android.app.Application
import android.content.pm.ProviderInfo
import android.os.Bundle
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dorriza.base.Config
import com.dorriza.base.network.NetTestApp
import com.dorriza.base.network.startBackend
import com.dorriza.im.api.repo.ChatRepo
import com.dorriza.im.chat.upload.ImageUploadEvent
import com.dorriza.im.model.chat.message.ImageMessage
import com.dorriza.im.ui.fragment.chat.ImChatModel
import com.dorriza.jbupload.UploadHandlerImpl
import com.dorriza.ossupload.OssUploadTarget
import com.dorriza.upload.core.UploadConfig
import com.dorriza.upload.core.UploadFileProvider
import com.dorriza.upload.core.releaseUploadProcessState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RoboConfig
import stubserver.StubServer
import stubserver.routes.ImRoutes
import stubserver.routes.SdkRoutes
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = NetTestApp::class)
class ImImageJobTest {

    private val app = RuntimeEnvironment.getApplication() as NetTestApp
    private val server: StubServer = startBackend(app)

    @After
    fun tearDown() {
        closeImDatabase(app)
        server.stop()
    }

    @Test
    fun sendAnImageUploadedFirst() {
        releaseUploadProcessState()
        // What the app's manifest and start-up provide: the upload file provider, WorkManager and
        // the upload handler with its OSS target.
        Robolectric.buildContentProvider(UploadFileProvider::class.java).create(ProviderInfo().apply {
            authority = "${app.packageName}.upload"
            packageName = app.packageName
            name = UploadFileProvider::class.java.name
            grantUriPermissions = true
            metaData = Bundle().apply {
                putInt("android.support.FILE_PROVIDER_PATHS", com.dorriza.upload.core.R.xml.upload_file_paths)
            }
        })
        val config = Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor)))
        Config.setUploadHandler(UploadHandlerImpl())
        UploadConfig.addTargets(OssUploadTarget())

        signInAs(app, DEMO_PHONE, 1)
        val manager = chatManager(app)
        val model = ImChatModel(app, manager, manager.uploadManager)
        model.targetId = ImRoutes.SERVICE_USER_ID
        io { model.createSession() }

        // As the chat page does with a picked picture: local rows, then the upload, whose
        // after-upload event sends each image.
        manager.uploadManager.addAfterUploadEvent(ImageUploadEvent(model.chatId.toString(), manager.uploadManager, manager))
        val picture = File(app.externalCacheDir, "chat/photo.png").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(2000) { (it % 251).toByte() })
        }
        val local = io { model.createImageChat(arrayOf(ImageMessage(picture.path, 40, 30))) }
        assertEquals(0, io { manager.getSendChats(model.chatId.toString()) }.single().status)
        manager.uploadManager.uploadFiles(local.keys.toTypedArray(), "im", encryptKey = "image", args = JSONObject(local))

        idleUntil { storedChats(app, model.chatId).single().third == 1 }
        val url = JSONObject(storedChats(app, model.chatId).single().second).getString("url")
        assertTrue(url, url.startsWith("${SdkRoutes.objectStore(server).endpoint}/${SdkRoutes.BUCKET}/im/"))
        assertArrayEquals(picture.readBytes(), URL(url).readBytes())

        // The other member gets the image chat with the uploaded url.
        signInAs(app, SERVICE_PHONE, ImRoutes.SERVICE_USER_ID)
        val latest = io { ChatRepo(app).getChatsSync(1, model.chatId) }!!.list!!.first()
        assertEquals("image", latest.type)
        assertEquals(url, JSONObject(latest.content!!).getString("url"))
    }
}
