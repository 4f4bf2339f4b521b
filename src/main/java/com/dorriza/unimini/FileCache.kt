/*
 * Downloads files over HTTP into a "files" folder under the app's external cache directory, or a
 * named subfolder of it, and can look up or clear saved files there. initCacheDir must run first,
 * since subfolder paths dereference the root with !!. cacheUni streams the response body on the IO
 * dispatcher, reports percentage progress on the main dispatcher after each chunk, and returns the
 * saved path or null.
 */
package com.dorriza.unimini

import android.content.Context
import android.util.Log
import com.dorriza.base.network.api.ApiManager
import com.dorriza.base.utils.MimeTypes
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.SoftReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

internal object FileCache {

    /**
     * Root for all cached files; an empty directory argument anywhere means this root itself.
     */
    private var cacheDir: File? = null
    private val httpClient = ApiManager.createOkHttpClient()
    private var contextRef: SoftReference<Context>? = null

    fun findFile(directory: String, name: String): String? {
        val dir = if (directory.isEmpty()) cacheDir else ensureDirectory(directory)
        val target = File(dir, name)
        return if (target.exists()) target.path else null
    }

    private fun ensureDirectory(name: String): File {
        val path = cacheDir!!.path
        val dir = File(path, name)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    fun initCacheDir(context: Context) {
        // Only the first context is stored, softly; if it has been collected, setup is skipped
        // even when a new context is passed.
        if (contextRef == null) {
            contextRef = SoftReference(context)
        }
        if (contextRef?.get() != null) {
            // The root is rebuilt when it was never set or has been deleted from disk.
            if (cacheDir == null || !cacheDir!!.exists()) {
                val dir = context.externalCacheDir
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // A null externalCacheDir gives a null parent, so File resolves "files" against
                // the working directory.
                cacheDir = File(dir?.path, "files")
                if (!cacheDir!!.exists()) {
                    cacheDir!!.mkdirs()
                }
            }
        }
    }

    suspend fun cacheUni(
        url: String, directory: String,
        fileName: String,
        progressCallback: (Int) -> Unit
    ): String? {
        return withContext(Dispatchers.IO) {
            val req = Request.Builder().get().url(url).build()
            val call = httpClient.newCall(req)
            val response = call.execute()
            if (!response.isSuccessful) {
                return@withContext null
            }
            var fn = fileName
            val len = (response.header("Content-Length") ?: "0").toInt()
            if (fn.isEmpty()) {
                val type = response.header("Content-Type")
                // Without a name, the file is called after the current millisecond count plus the
                // extension MimeTypes maps the Content-Type to.
                fn =
                    "${System.currentTimeMillis()}.${MimeTypes.getExtensionForMimeType(type)}"
            }
            val dir = if (directory.isEmpty()) cacheDir else ensureDirectory(directory)
            val file = File(dir, fn)
            val path = file.path
            Log.e("TAG", "cacheUni: $path")
            val buffer = ByteArray(1024)
            val output = BufferedOutputStream(FileOutputStream(file))
            var num: Int
            val input = response.body?.byteStream()
            try {
                // A null body reads as an immediately ended stream, leaving an empty file.
                while (-1 != run { num = input?.read(buffer) ?: -1;num }) {
                    output.write(buffer, 0, num)
                    output.flush()
                    // Progress counts bytes on disk, kept current by the flush above: 512 of 2048
                    // bytes gives 25.
                    val progress = (file.length() * 1f / len * 100).toInt()
                    withContext(Dispatchers.Main) {
                        progressCallback(progress)
                    }
                }
                input?.close()
                output.close()
                path
            } catch (e: IOException) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    progressCallback(-1)
                }
                file.delete()
                null
            }
        }
    }


    fun clearDirectory(directory: String) {
        // Empties the folder, subfolders included, but never creates it.
        val dir = if (directory.isEmpty()) cacheDir else cacheDir?.let { File(it, directory) }
        dir?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
