/*
 * Downloads a URL's body into the app cache directory on the IO dispatcher and returns the
 * resulting File, or null on a non-200 status or any exception. The cache name is the only key, so
 * a later call with the same name but another URL gets the earlier non-empty file back.
 */
package com.raltero.app.util

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalCoursewarePreviewer {

    enum class Kind {
        PDF,
        WORD,
        EXCEL,
        PPT,
        HTML,
        VIDEO,
        UNSUPPORTED
    }

    // Downloads url into the cache dir as cacheName; an existing non-empty file is reused.
    internal suspend fun downloadToCache(context: Context, cacheName: String, url: String): File? =
        withContext(Dispatchers.IO) {
            val cacheDir = context.cacheDir
            val outFile = File(cacheDir, cacheName)
            var conn: HttpURLConnection? = null
            try {
                // Length is checked too, so an empty leftover file triggers a fresh download
                // instead of being reused.
                if (outFile.exists() && outFile.length() > 0) {
                    android.util.Log.i("LocalCoursewarePreviewer", "reuse cached file: ${outFile.name}")
                    return@withContext outFile
                }
                conn = (URL(url).openConnection() as HttpURLConnection).apply {
                    // Timeouts are in milliseconds: 30 s to connect, 60 s per read.
                    connectTimeout = 30000
                    readTimeout = 60000
                }
                conn.connect()
                if (conn.responseCode != HttpURLConnection.HTTP_OK) {
                    conn.disconnect()
                    android.util.Log.w("LocalCoursewarePreviewer", "download failed HTTP ${conn.responseCode}")
                    return@withContext null
                }
                conn.inputStream.use { input ->
                    outFile.outputStream().use { output ->
                        input.copyTo(output, bufferSize = 8 * 1024)
                    }
                }
                conn.disconnect()
                outFile
            } catch (e: Exception) {
                android.util.Log.e("LocalCoursewarePreviewer", "downloadToCache failed: ${e.message}", e)
                conn?.disconnect()
                // Removes a partly written file, which the reuse check would otherwise return as a
                // complete download.
                outFile.delete()
                null
            }
        }
}
