/*
 * Resolves a file extension and MIME type for a Uri or URL string, trying the platform MimeTypeMap
 * first and falling back to the MimeTypes tables whenever a lookup comes back null or empty.
 * getFileExtension tries the URL text and then derives an extension from the MIME type.
 * getMimeType asks the DocumentFile for its type and then derives one from the URL's extension.
 */
package com.dorriza.upload.core.ktx

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import java.io.File

/**
 * Without a Context, the Uri's string form is treated as a filesystem path, so the result is a
 * file-backed DocumentFile at that literal path.
 */
internal fun Uri.toDocumentFile(context: Context?): DocumentFile {
    return context?.let {
        DocumentFile.fromSingleUri(context, this)
    } ?: File(this.toString()).getDocumentFile()
}

internal fun File.getDocumentFile(): DocumentFile {
    return DocumentFile.fromFile(this)
}

fun Uri.getFileExtension(context: Context?): String? {
    var extension = getExtensionFromUrl(this.toString())
    if (extension.isNullOrEmpty()) {
        extension = getExtensionFromMimeType3(getMimeType(context))
    }
    return extension
}

fun Uri.getExtension(context: Context?): String? = getFileExtension(context)

fun getExtensionFromUrl(uri: String): String? {
    var extension = MimeTypeMap.getFileExtensionFromUrl(uri)
    if (extension.isNullOrEmpty()) extension = MimeTypes.getExtensionForUri(uri)
    return extension
}

fun getExtensionFromMimeType3(mimeType: String?): String? {
    var extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    if (extension.isNullOrEmpty()) extension = MimeTypes.getExtensionForMimeType(mimeType)
    return extension
}

fun Uri.getMimeType(context: Context?): String? {
    val type = this.toDocumentFile(context).type
    return if (type.isNullOrEmpty()) getMimeTypeFromUrl(this.toString())
    else type
}

fun getMimeTypeFromUrl(uri: String): String? {
    val extension = getExtensionFromUrl(uri)
    var mimeType =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    if (mimeType.isNullOrEmpty()) mimeType = MimeTypes.getMimeTypeForUri(uri)
    return mimeType
}
