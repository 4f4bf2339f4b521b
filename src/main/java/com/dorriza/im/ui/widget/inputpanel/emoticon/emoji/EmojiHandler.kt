/*
 * Turns emoji names into ImageSpans backed by PNG files in the assets folder emoji. A single
 * shared instance, created by getOrCreate, lists that folder once when it is constructed. exists
 * compares a name against the listed file names with their extensions removed, loadBitmap decodes
 * name.png, and createSpan wraps the bitmap in a drawable with bounds. applyEmojis, and
 * replaceEmojis through the shared instance, find bracketed tokens in a text and place a span over
 * each one. createSpannedText returns the name itself with a span laid over all of it.
 */
package com.dorriza.im.ui.widget.inputpanel.emoticon.emoji

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

class EmojiHandler private constructor(context: Context) {
    /**
     * Assets come from the context passed to the first getOrCreate call.
     */
    val assets: AssetManager = context.assets
    private val emojiDir = "emoji"
    /**
     * A single options object is shared by all decodes, and each loadBitmap call overwrites its
     * inSampleSize.
     */
    private val decodeOptions = BitmapFactory.Options()
    /**
     * The list stays null when listing the folder throws.
     */
    private var emojiFiles: Array<String>? = null

    init {
        try {
            emojiFiles = assets.list(emojiDir)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun applyEmojis(context: Context, text: CharSequence?): CharSequence {
        if (text.isNullOrEmpty()) return ""
        // tokens look like [name]
        val matches = findMatches("\\[([^\\[\\]]*?)\\]", text.toString())
        val spannable = SpannableString(text)
        var index = 0
        matches.forEach { match ->
            val startIndex: Int = text.toString().indexOf(match, index, ignoreCase = false)
            if (startIndex != -1) {
                index = startIndex + match.length - 1
                // The token is used with its brackets, so the asset file's base name must include
                // them, for example "[smile].png".
                val emojiSpan: ImageSpan? = createSpan(context, match, 3)
                spannable.setSpan(emojiSpan, startIndex, startIndex + match.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
        return spannable
    }

    fun loadBitmap(fileName: String, sampleSize: Int): Bitmap? {
        // Names without a listed file skip decoding and return null.
        if (exists(fileName)) {
            decodeOptions.inSampleSize = sampleSize
            var inputStream: InputStream? = null
            try {
                // The file opened is the name plus ".png" inside the emoji folder.
                inputStream = assets.open("$emojiDir/$fileName.png")
                return BitmapFactory.decodeStream(
                    inputStream,
                    null,
                    decodeOptions
                )
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // The stream is closed on both success and failure; an error while closing is
                    // only printed.
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }

    /**
     * Uses a sample size of 2.
     */
    fun createDefaultSpan(context: Context, name: String) = createSpan(context, name, 2)

    fun createSpan(
        context: Context,
        name: String,
        sampleSize: Int
    ): ImageSpan? {
        val bitmap = loadBitmap(name, sampleSize) ?: return null
        val bitmapDrawable = BitmapDrawable(context.resources, bitmap)
        // BitmapDrawable reports the bitmap's size scaled for the display density, and any
        // negative value is clamped to 0 below.
        val width = bitmapDrawable.intrinsicWidth
        val height = bitmapDrawable.intrinsicHeight
        bitmapDrawable.setBounds(
            0,
            0,
            if (width > 0) width else 0,
            if (height > 0) height else 0
        )
        // The name is stored as the span's source text.
        return ImageSpan(bitmapDrawable, name)
    }

    fun createSpannedText(context: Context, name: String, sampleSize: Int): CharSequence {
        val emojiSpan: ImageSpan? = createSpan(context, name, sampleSize)
        // The span is laid over the name's own characters, so the plain text underneath is still
        // the name.
        val textSpan = SpannableString(name)
        textSpan.setSpan(
            emojiSpan,
            0,
            textSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return textSpan
    }

    fun exists(name: String): Boolean {
        // Each file name is cut at its first dot, so "smile.png" gives "smile" and "a.b.png" gives
        // "a".
        return emojiFiles!!.any { it.split(".")[0] == name }
    }

    companion object {
        var instance : EmojiHandler? = null
        /**
         * The lock is taken only while no instance exists, and later calls reuse the first
         * instance whatever context they pass.
         */
        fun getOrCreate(context: Context): EmojiHandler {
            if (instance == null) {
                synchronized(EmojiHandler::class.java) {
                    if (instance == null) {
                        instance = EmojiHandler(context)
                    }
                }
            }
            return instance!!
        }

        /**
         * The argument from is a regex; all matches are returned in text order without overlaps.
         */
        fun findMatches(from: String, text: String): List<String> {
            val pattern = Pattern.compile(from)
            val matcher = pattern.matcher(text)
            val matches = mutableListOf<String>()
            while (matcher.find()) {
                matches.add(matcher.group())
            }

            return matches
        }

        fun replaceEmojis(context: Context, from: CharSequence?): CharSequence {
            return getOrCreate(context).applyEmojis(context, from)
        }
    }
}
