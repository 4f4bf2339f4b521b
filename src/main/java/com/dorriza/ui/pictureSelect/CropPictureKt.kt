/*
 * Builds an Intent for the com.android.camera.action.CROP action that reads sourceUri and writes
 * the cropped JPEG to targetUri. It returns null when the source is not an image, so the caller
 * can skip cropping. The Fragment overload delegates to the Context one and also yields null when
 * the fragment has no context.
 */
@file:JvmName("CropPictureKt")

package com.dorriza.ui.pictureSelect

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.dorriza.base.ktx.getExtensionFromUri

fun Context.createCropIntent(
    sourceUri: Uri,
    targetUri: Uri,
    fixedAspectRatio: Boolean,
    outputSize: Pair<Int, Int>?
): Intent? {

    val intent = Intent("com.android.camera.action.CROP")

    val mimeType = sourceUri.getExtensionFromUri(this)
    // Only a type starting with "image" gets an intent; a null type also leads to null.
    return if (mimeType?.startsWith("image") == true) {
        intent.setDataAndType(sourceUri, mimeType)
        intent.putExtra("crop", "true")
        if (fixedAspectRatio) {
            intent.putExtra("aspectX", 9998)
            intent.putExtra("aspectY", 9999)
        }
        outputSize?.let { (ox, oy) ->
            intent.putExtra("outputX", ox)
            intent.putExtra("outputY", oy)
        }
        intent.putExtra("scale", true)
        intent.putExtra("scale", true)
        // From API 24 the grant flags also cover URIs in clipData, so putting targetUri there lets
        // the crop app write to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            val clip = ClipData.newRawUri("output", targetUri)
            intent.clipData = clip
        }
        intent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            targetUri
        )
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        // The cropped image is read back from targetUri, not from returned data.
        intent.putExtra("return-data", false)
        intent.putExtra("noFaceDetection", true)
        intent
    } else {
        null
    }
}

fun Fragment.createCropIntent(
    sourceUri: Uri,
    targetUri: Uri,
    fixedAspectRatio: Boolean,
    outputSize: Pair<Int, Int>?
) = context?.createCropIntent(sourceUri, targetUri, fixedAspectRatio, outputSize)
