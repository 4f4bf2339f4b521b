package com.dorriza.base.ktx

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.documentfile.provider.DocumentFile
import com.dorriza.base.utils.MimeTypes
import java.io.File

fun Uri.getDocumentFile2(context: Context?): DocumentFile {
    // Without a context, or when fromSingleUri returns null, the Uri string is treated as a file path.
    return (if (context == null) null else DocumentFile.fromSingleUri(context, this)) ?: File(this.toString()).toDocumentFile()
}

fun File.toDocumentFile(): DocumentFile {
    return DocumentFile.fromFile(this)
}

fun Uri.getFileExtension(context: Context?): String? {
    val url = toString()
    val fromUrl = getExtensionFromUrl(url)
    // When the URL has no readable extension, it falls back to the MIME type worked out for the
    // Uri and maps that type to an extension.
    if (fromUrl.isNullOrEmpty()) {
        return getExtensionFromMimeType2(getExtensionFromUri(context))
    }
    return fromUrl
}

fun getExtensionFromUrl(uri: String): String? {
    val fromUrl = MimeTypeMap.getFileExtensionFromUrl(uri)
    if (fromUrl.isNullOrEmpty()) {
        // A second lookup through MimeTypes is used when MimeTypeMap finds nothing.
        return MimeTypes.getExtensionFromUri(uri)
    }
    return fromUrl
}

fun getExtensionFromMimeType2(mimeType: String?): String? {
    val fromMimeType = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    if (fromMimeType.isNullOrEmpty()) {
        return MimeTypes.getExtensionForMimeType(mimeType)
    }
    return fromMimeType
}

fun Uri.getExtensionFromUri(context: Context?): String? {
    /**
     * 该方法可能无法通过Uri获取到准确的Uri
     */
    val documentFile = getDocumentFile2(context)
    val fromUri = documentFile.type
    if (fromUri.isNullOrEmpty()) {
        // When the document gives no type, it is guessed from the Uri string's
        // extension.
        return getMimeTypeFromUrl(this.toString())
    }
    return fromUri
}

fun File.getExtensionFromFile(): String? {
    /**
     * 该方法可能无法通过文件获取MimeType 并且从路径中提取的MimeType
     * 并不一定准确
     */
    val documentFile = toDocumentFile()
    val fromFile = documentFile.type
    if (fromFile.isNullOrEmpty()) {
        // When the document gives no type, it is guessed from the path's extension.
        return getMimeTypeFromUrl(this.toString());
    }
    return fromFile
}

fun getMimeTypeFromUrl(uri: String): String? {
    // A null extension reaches getMimeTypeFromExtension when the URL has none.
    val fromUrl = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionFromUrl(uri))
    if (fromUrl.isNullOrEmpty()) {
        return MimeTypes.getMimeTypeFromUri(uri);
    }
    return fromUrl;
}
