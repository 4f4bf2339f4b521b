/*
 * Context-taking entry points that set up the cache root before delegating lookups and downloads
 * to FileCache, so callers need not order those calls themselves.
 */
package com.dorriza.unimini

import android.content.Context

fun Context.findCachedFile(directory: String, name: String): String? {
    FileCache.initCacheDir(this)
    return FileCache.findFile(directory, name)
}

suspend fun cacheUniFile(
    context: Context, url: String, directory: String,
    fileName: String,
    progressCallback: (Int) -> Unit
): String? {
    FileCache.initCacheDir(context)
    return FileCache.cacheUni(url, directory, fileName, progressCallback)
}
