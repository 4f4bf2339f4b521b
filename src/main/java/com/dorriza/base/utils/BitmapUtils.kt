package com.dorriza.base.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

object BitmapUtils {

    /**
     * Saves [bitmap] as a JPEG into the shared pictures collection, under Pictures/[dir] (Pictures
     * itself when empty), named [name] (a time stamp when empty). Returns the new image's uri, or
     * null when it could not be written.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String, dir: String): Uri? {
        val fileName = (name.ifEmpty { System.currentTimeMillis().toString() }).let {
            if (it.endsWith(".jpg")) it else "$it.jpg"
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                if (dir.isEmpty()) Environment.DIRECTORY_PICTURES else "${Environment.DIRECTORY_PICTURES}/$dir"
            )
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            uri
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            null
        }
    }
}
