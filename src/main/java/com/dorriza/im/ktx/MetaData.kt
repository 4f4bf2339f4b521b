package com.dorriza.im.ktx

import android.content.Context
import android.net.Uri
import com.drew.imaging.ImageMetadataReader
import com.drew.metadata.Metadata
import com.drew.metadata.gif.GifImageDirectory
import com.drew.metadata.jpeg.JpegDirectory
import com.drew.metadata.png.PngDirectory
import com.dorriza.base.ktx.logError
import java.io.File

fun Context.readImageSize(uri: String): Pair<Int, Int> {
     return if (uri.startsWith("content://")) {
        val s = contentResolver.openInputStream(Uri.parse(uri))
        // A null stream from the resolver makes this branch null, which also ends at the 0 to 0
        // default.
        s?.use {
            val metadata = ImageMetadataReader.readMetadata(it)
            metadata.readSizeFromMetadata()
        }
    } else {
        val metadata = ImageMetadataReader.readMetadata(File(uri))
        metadata.readSizeFromMetadata()
    } ?: (0 to 0)
}

fun Metadata.readSizeFromMetadata(): Pair<Int, Int>? {
    // The first JPEG, PNG or GIF directory in iteration order decides the result; other
    // directories are skipped, and null means none matched.
    for (directory in this.directories) {
        if (directory is JpegDirectory) {
            logError(this, "宽: ${directory.imageWidth}")
            logError(this, "高: ${directory.imageHeight}")
            return directory.imageWidth to directory.imageHeight
        } else if (directory is PngDirectory) {
            return directory.getString(PngDirectory.TAG_IMAGE_WIDTH).toInt() to
                    directory.getString(PngDirectory.TAG_IMAGE_HEIGHT).toInt()

        } else if (directory is GifImageDirectory) {
            return directory.getString(GifImageDirectory.TAG_WIDTH).toInt() to
                    directory.getString(GifImageDirectory.TAG_HEIGHT).toInt()
        }
    }
    return null
}
